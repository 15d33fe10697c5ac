// Stand-in for Amazon mobile ads' interstitial: a blank ad that loads later on the main looper.
package com.amazon.device.ads;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	private final Activity activity;
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Activity a) {
		activity = a;
	}

	public void setListener(AdListener l) {
		listener = l;
	}

	public boolean loadAd() {
		// Always loads; the SDK's network load can fail.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				loaded = true;
				listener.onAdLoaded();
			}
		});
		return true;
	}

	public boolean showAd() {
		if (!loaded)
			return false;
		Dialog ad = new Dialog(activity);
		ad.setTitle(AdRegistration.testing ? "Amazon test interstitial" : "Amazon interstitial");
		ad.show();
		return true;
	}
}
