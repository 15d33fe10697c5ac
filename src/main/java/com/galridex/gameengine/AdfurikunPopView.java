/*
 * Builds one Adfurikun interstitial for an app id and shows it on the activity's UI thread
 * whenever asked. addAdfurikunPopView must run first, as it sets both fields.
 */
package com.galridex.gameengine;

import android.app.Activity;

import jp.tjkapp.adfurikunsdk.AdfurikunIntersAd;

/**
 * Adfurikun's pop-up (interstitial) ad for one app id.
 */
public class AdfurikunPopView {
	private Activity activity;
	private AdfurikunIntersAd popup;

	public void addAdfurikunPopView(String appId, Activity act) {
		activity = act;
		popup = new AdfurikunIntersAd(act, appId);
	}

	public void showAdfurikunPopup(int index) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				popup.show();
			}
		});
	}
}
