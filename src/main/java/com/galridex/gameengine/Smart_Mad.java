package com.galridex.gameengine;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

import cn.smartmad.ads.android.SMAdBannerView;

/**
 * SmartMad: a banner for one app and ad space at the bottom of the game.
 */
public class Smart_Mad {
	/**
	 * Each call adds another banner. Nothing keeps or removes the earlier one.
	 */
	public void initSmartMad(final String appId, final String spaceId, final Activity act, final boolean isTest) {
		act.runOnUiThread(new Runnable() {
			public void run() {
				act.addContentView(new SMAdBannerView(act, appId, spaceId, isTest),
					new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
			}
		});
	}
}
