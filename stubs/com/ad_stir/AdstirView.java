// Stand-in for the AdStir SDK's banner: a plain green strip naming its media and spot.
package com.ad_stir;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

public class AdstirView extends TextView {
	public AdstirView(Activity activity, String mediaId, String spot) {
		super(activity);
		setBackgroundColor(0xFF43A047);
		setTextColor(Color.WHITE);
		setText("AdStir ad " + mediaId + "/" + spot);
	}
}
