// Stand-in for the SmartMad SDK's banner: a plain blue strip naming its app and space.
package cn.smartmad.ads.android;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

public class SMAdBannerView extends TextView {
	public SMAdBannerView(Activity activity, String appId, String spaceId, boolean testMode) {
		super(activity);
		setBackgroundColor(0xFF1E88E5);
		setTextColor(Color.WHITE);
		setText((testMode ? "SmartMad test ad " : "SmartMad ad ") + appId + "/" + spaceId);
	}
}
