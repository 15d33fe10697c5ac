// Stand-in for nend's interstitial: a blank ad, shown only once it was loaded.
package net.nend.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public class NendAdInterstitial {
	public enum NendAdInterstitialShowResult {
		AD_SHOW_SUCCESS, AD_LOAD_INCOMPLETE
	}

	public enum NendAdInterstitialStatusCode {
		SUCCESS
	}

	private static boolean loaded;

	public static void loadAd(Context context, String apiKey, int spotId) {
		// Loads at once here, ignoring key and spot; nend's load downloads first.
		loaded = true;
	}

	public static NendAdInterstitialShowResult showAd(Activity activity) {
		if (!loaded)
			return NendAdInterstitialShowResult.AD_LOAD_INCOMPLETE;
		Dialog ad = new Dialog(activity);
		ad.setTitle("nend interstitial");
		ad.show();
		return NendAdInterstitialShowResult.AD_SHOW_SUCCESS;
	}
}
