// Stand-in for the Adfurikun SDK's pop-up (interstitial) ad: a blank ad for one app id.
package jp.tjkapp.adfurikunsdk;

import android.app.Activity;
import android.app.Dialog;

public class AdfurikunIntersAd {
	private final Activity activity;
	private final String appId;

	public AdfurikunIntersAd(Activity activity, String appId) {
		this.activity = activity;
		this.appId = appId;
	}

	public void show() {
		Dialog ad = new Dialog(activity);
		ad.setTitle("Adfurikun pop-up " + appId);
		ad.show();
	}
}
