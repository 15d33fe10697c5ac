// Stand-in for the AdStir SDK's icon ads: a plain purple box naming its media, spot and rating setting.
package com.ad_stir;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

public class AdstirIconView extends TextView {
	private final String name;

	public AdstirIconView(Activity activity, String mediaId, String spot) {
		super(activity);
		name = "AdStir icons " + mediaId + "/" + spot;
		setBackgroundColor(0xFF8E24AA);
		setTextColor(Color.WHITE);
		setText(name);
	}

	public void setRating(int rating) {
		setText(name + " rating " + rating);
	}
}
