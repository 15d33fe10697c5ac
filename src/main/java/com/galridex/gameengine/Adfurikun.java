/*
 * Places one Adfurikun banner over the game at a fixed pixel position and size, then shows or
 * hides it. Every view change runs on the UI thread.
 */
package com.galridex.gameengine;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import jp.tjkapp.adfurikunsdk.AdfurikunLayout;

/**
 * Adfurikun: a banner for one ad space at x, y in the game, with its size in pixels.
 */
public class Adfurikun {
	private Activity activity;
	private AdfurikunLayout banner;

	/**
	 * The activity is kept so later visibility calls can post to its UI thread. The banner itself
	 * exists only once the posted run has executed.
	 */
	public void addAdfurikun(final String adSpaceId, final Activity act, final int x, final int y, final int width, final int height) {
		activity = act;
		act.runOnUiThread(new Runnable() {
			public void run() {
				banner = new AdfurikunLayout(act, adSpaceId);
				// Gravity TOP|LEFT makes the margins absolute offsets: x=30 and y=40 put the
				// banner's corner 30 px from the left and 40 px from the top.
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, Gravity.TOP | Gravity.LEFT);
				params.setMargins(x, y, 0, 0);
				act.addContentView(banner, params);
			}
		});
	}

	public void showAdfurikun(int state) {
		setVisibility(View.VISIBLE);
	}

	public void hideAdfurikun(int state) {
		setVisibility(View.GONE);
	}

	private void setVisibility(final int visibility) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				banner.setVisibility(visibility);
			}
		});
	}
}
