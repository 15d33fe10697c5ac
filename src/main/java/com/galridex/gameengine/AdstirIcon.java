/*
 * Turns a gravity string into Gravity flags and builds an AdStir icon view with that placement and
 * rating. It hands the view to the inherited place, so the icons replace and show like the wide
 * banner.
 */
package com.galridex.gameengine;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.ad_stir.AdstirIconView;

/**
 * AdStir icon ads, placed at a gravity such as "top|left" and offset from it; removed and shown as the banner is.
 */
public class AdstirIcon extends AdstirWideBanner {
	private static final String[] GRAVITY_NAMES = { "top", "bottom", "left", "right", "center" };
	private static final int[] GRAVITIES = { Gravity.TOP, Gravity.BOTTOM, Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER };

	public void initAdstirIcon(String mediaId, String spot, Activity act, String gravity, int spRating, int offsetX, int offsetY) {
		int g = 0;
		// Case-insensitive: "Bottom|right" splits into "bottom" and "right", giving BOTTOM|RIGHT.
		// Unknown words add nothing, so a string where no word matches leaves g at 0.
		for (String word : gravity.toLowerCase().split("\\|"))
			for (int i = 0; i < GRAVITY_NAMES.length; i++)
				if (GRAVITY_NAMES[i].equals(word.trim()))
					g |= GRAVITIES[i];
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, g);
		// Offsets go on all sides, so whichever edges g picks get them: BOTTOM|RIGHT with 10 and 5
		// gives rightMargin 10 and bottomMargin 5.
		params.setMargins(offsetX, offsetY, offsetX, offsetY);
		AdstirIconView icons = new AdstirIconView(act, mediaId, spot);
		icons.setRating(spRating);
		place(act, icons, params);
	}
}
