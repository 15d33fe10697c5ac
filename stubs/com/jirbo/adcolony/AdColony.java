// Stand-in for the AdColony SDK: every configured zone has a blank video ad ready; a reward comes only when a test sets its amount.
package com.jirbo.adcolony;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class AdColony {
	static Activity activity;
	static String[] zones = {};
	static final List<AdColonyAdAvailabilityListener> availabilityListeners = new ArrayList<AdColonyAdAvailabilityListener>();
	static final List<AdColonyV4VCListener> rewardListeners = new ArrayList<AdColonyV4VCListener>();
	static int rewardAmount;

	/** A test's own call: the amount that each video watched to its end rewards; 0, no reward. */
	public static void setRewardAmount(int amount) {
		rewardAmount = amount;
	}

	public static void configure(Activity a, String clientOptions, String appId, String... zoneIds) {
		activity = a;
		zones = zoneIds;
		availabilityListeners.clear();
		rewardListeners.clear();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				for (AdColonyAdAvailabilityListener l : availabilityListeners)
					for (String zone : zones)
						l.onAdColonyAdAvailabilityChange(true, zone);
			}
		});
	}

	public static void addAdAvailabilityListener(AdColonyAdAvailabilityListener listener) {
		availabilityListeners.add(listener);
	}

	public static void addV4VCListener(AdColonyV4VCListener listener) {
		rewardListeners.add(listener);
	}

	public static void resume(Activity a) {
		activity = a;
	}

	public static void pause() {
	}
}
