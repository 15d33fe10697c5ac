// Stand-in for the Adfurikun SDK's banner: a plain red box naming its ad space.
package jp.tjkapp.adfurikunsdk;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

public class AdfurikunLayout extends TextView {
	public AdfurikunLayout(Activity activity, String adSpaceId) {
		super(activity);
		setBackgroundColor(0xFFE53935);
		setTextColor(Color.WHITE);
		setText("Adfurikun ad " + adSpaceId);
	}
}
