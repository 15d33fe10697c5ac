// Stand-in for PlayHaven's full-screen content: a blank Activity for one placement.
package com.playhaven.android.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class FullScreen extends Activity {
	public static Intent createIntent(Context context, String placement) {
		return new Intent(context, FullScreen.class).putExtra("placement", placement);
	}
}
