// Stand-in for the AppFlood SDK: once initialised, it shows a blank full-screen ad.
package com.appflood;

import android.app.Activity;
import android.app.Dialog;

public class AppFlood {
	private static boolean initialised;

	public static void initialize(Activity activity, String appKey, String secretKey, int adType) {
		initialised = true;
	}

	public static void showFullScreen(Activity activity) {
		if (!initialised)
			return;
		Dialog ad = new Dialog(activity);
		ad.setTitle("AppFlood full screen");
		ad.show();
	}
}
