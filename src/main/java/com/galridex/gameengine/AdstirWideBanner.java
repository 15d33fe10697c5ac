/*
 * Shows one AdStir banner per object across the full width at the top or bottom edge. place swaps
 * in a new view on the UI thread after removing the old one, so each object has at most one ad on
 * screen. AdstirIcon reuses place, removal and visibility.
 */
package com.galridex.gameengine;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ad_stir.AdstirView;

/**
 * AdStir: a full-width banner at the top or bottom of the game, offsetY pixels in from that edge.
 */
public class AdstirWideBanner {
	protected Activity activity;
	protected View adView;

	public void initAdstir(final String mediaId, final String spotNo, final Activity act, final String pos, final int offsetY) {
		// Only "top", in any case, gives TOP. Any other value, such as "middle", falls back to
		// BOTTOM.
		int gravity = "top".equalsIgnoreCase(pos) ? Gravity.TOP : Gravity.BOTTOM;
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, gravity);
		// Both vertical margins get offsetY, so the margin at the chosen edge moves the banner
		// inward.
		params.setMargins(0, offsetY, 0, offsetY);
		place(act, new AdstirView(act, mediaId, spotNo), params);
	}

	/** Replaces the ad view on screen, if any, with view. */
	protected void place(Activity act, final View view, final FrameLayout.LayoutParams params) {
		activity = act;
		act.runOnUiThread(new Runnable() {
			public void run() {
				remove();
				adView = view;
				activity.addContentView(view, params);
			}
		});
	}

	/**
	 * Does nothing before the first place, while activity is still null.
	 */
	public void removeAdstirAds() {
		if (activity != null)
			activity.runOnUiThread(new Runnable() {
				public void run() {
					remove();
				}
			});
	}

	private void remove() {
		if (adView != null)
			((ViewGroup) adView.getParent()).removeView(adView);
		adView = null;
	}

	public void showAds(final boolean isShown) {
		if (activity != null)
			activity.runOnUiThread(new Runnable() {
				public void run() {
					if (adView != null)
						adView.setVisibility(isShown ? View.VISIBLE : View.GONE);
				}
			});
	}
}
