// Stand-in for the Chartboost SDK: blank interstitials, more-apps pages and rewarded videos; a reward comes only when a test sets its amount.
package com.chartboost.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {
	private static Activity activity;
	private static ChartboostDelegate delegate;
	private static final Set<String> cached = new HashSet<String>();
	private static int rewardAmount;

	/** A test's own call: the reward of each video watched to its end; 0, no reward. */
	public static void setRewardAmount(int amount) {
		rewardAmount = amount;
	}

	public static void startWithAppId(Activity a, String appId, String appSignature) {
		activity = a;
		cached.clear();
	}

	public static void setDelegate(ChartboostDelegate d) {
		delegate = d;
	}

	public static void onCreate(Activity a) {
		activity = a;
	}

	public static void onStart(Activity a) {
	}

	public static void onResume(Activity a) {
	}

	public static void onPause(Activity a) {
	}

	public static void onStop(Activity a) {
	}

	public static void cacheRewardedVideo(String location) {
		cached.add(location);
	}

	public static boolean hasRewardedVideo(String location) {
		return cached.contains(location);
	}

	public static void showInterstitial(String location) {
		show("Chartboost interstitial");
	}

	public static void showMoreApps(String location) {
		show("Chartboost more apps");
	}

	public static void showRewardedVideo(final String location) {
		if (!hasRewardedVideo(location))
			return;
		show("Chartboost rewarded video");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				delegate.didDisplayRewardedVideo(location);
				if (rewardAmount > 0)
					delegate.didCompleteRewardedVideo(location, rewardAmount);
			}
		});
	}

	private static void show(String title) {
		Dialog ad = new Dialog(activity);
		ad.setTitle(title);
		ad.show();
	}
}
