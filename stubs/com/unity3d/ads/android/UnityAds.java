// Stand-in for the Unity Ads SDK: once initialised, a blank video is ready in every zone; what it reports comes later on the main looper.
package com.unity3d.ads.android;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

public class UnityAds {
	private static Activity activity;
	private static IUnityAdsListener listener;
	private static String zone;

	public static void init(Activity a, String gameId, IUnityAdsListener l) {
		activity = a;
		listener = l;
	}

	public static void changeActivity(Activity a) {
		activity = a;
	}

	public static void setZone(String zoneId) {
		zone = zoneId;
	}

	public static boolean canShow() {
		return listener != null;
	}

	public static boolean show() {
		if (!canShow())
			return false;
		Dialog video = new Dialog(activity);
		video.setTitle("Unity Ads video: " + zone);
		video.show();
		final IUnityAdsListener l = listener;
		final String z = zone;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				l.onShow();
				l.onVideoStarted();
				l.onVideoCompleted(z, false);
				l.onHide();
			}
		});
		return true;
	}
}
