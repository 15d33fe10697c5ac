/*
 * Starts Chartboost for an app and sets a delegate that raises myIsShowing when a rewarded video
 * displays and myIsReward when one completes; the game polls both flags. All calls use the
 * "Default" location.
 */
package com.galridex.gameengine;

import android.app.Activity;
import android.content.Context;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;

/**
 * Chartboost: interstitials, the more-apps page and a rewarded video, with what was shown and rewarded.
 */
public class MyChartBoost {
	private static final String LOCATION = "Default";
	/**
	 * Set only by the delegate; nothing in this class clears it.
	 */
	public boolean myIsShowing;
	public boolean myIsReward;

	public void initWithIdAndSign(Context context, String appId, String appSignature) {
		Chartboost.startWithAppId((Activity) context, appId, appSignature);
		Chartboost.setDelegate(new ChartboostDelegate() {
			@Override
			public void didDisplayRewardedVideo(String location) {
				myIsShowing = true;
			}

			@Override
			public void didCompleteRewardedVideo(String location, int reward) {
				myIsReward = true;
			}
		});
		// Caching at start lets hasRewardedVideo turn true before the first playVideo.
		Chartboost.cacheRewardedVideo(LOCATION);
	}

	public void showInterstitial() {
		Chartboost.showInterstitial(LOCATION);
	}

	public void playVideo() {
		Chartboost.showRewardedVideo(LOCATION);
	}

	public boolean isVideoPrepared() {
		return Chartboost.hasRewardedVideo(LOCATION);
	}

	public void showMoreApp() {
		Chartboost.showMoreApps(LOCATION);
	}
}
