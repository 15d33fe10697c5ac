/*
 * Registers the app key, adds one Amazon banner pinned to the bottom and hidden, and starts its
 * load. show and hide flip its visibility on the UI thread. showDialog loads a fresh interstitial
 * on each call and shows it from the load callback.
 */
package com.galridex.gameengine;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.InterstitialAd;

/**
 * Amazon mobile ads: a banner at the bottom of the game, hidden until shown, and interstitials.
 */
public class Amazon {
	private Activity activity;
	private AdLayout banner;

	public void init(final String appKey, final Activity act, final boolean isTest) {
		activity = act;
		act.runOnUiThread(new Runnable() {
			public void run() {
				AdRegistration.setAppKey(appKey);
				AdRegistration.enableTesting(isTest);
				banner = new AdLayout(act);
				// Added as GONE so the banner stays invisible until showBanner, even after it has
				// loaded.
				banner.setVisibility(View.GONE);
				act.addContentView(banner, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
				banner.loadAd();
			}
		});
	}

	public void showBanner() {
		setBannerVisibility(View.VISIBLE);
	}

	public void hideBanner() {
		setBannerVisibility(View.GONE);
	}

	/**
	 * Needs init first: activity is set there, and banner only after init's posted run.
	 */
	private void setBannerVisibility(final int visibility) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				banner.setVisibility(visibility);
			}
		});
	}

	public void showDialog() {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				final InterstitialAd ad = new InterstitialAd(activity);
				// showAd waits for onAdLoaded, so an interstitial that never loads is never shown.
				ad.setListener(new AdListener() {
					public void onAdLoaded() {
						ad.showAd();
					}
				});
				ad.loadAd();
			}
		});
	}
}
