// Stand-in for Amazon mobile ads' banner: a plain amber strip that names the ad once loaded.
package com.amazon.device.ads;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

public class AdLayout extends TextView {
	public AdLayout(Activity activity) {
		super(activity);
		setBackgroundColor(0xFFFFB300);
		setTextColor(Color.BLACK);
	}

	public boolean loadAd() {
		if (AdRegistration.appKey == null)
			return false;
		setText(AdRegistration.testing ? "Amazon test ad" : "Amazon ad");
		return true;
	}
}
