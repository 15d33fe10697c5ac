// Stand-in for the GameFeat SDK: its offer wall is blank.
package jp.basicinc.gamefeat.android.sdk.controller;

import android.app.Dialog;
import android.content.Context;

public class GameFeatAppController {
	public static void show(Context context, String siteId) {
		Dialog wall = new Dialog(context);
		wall.setTitle("GameFeat " + siteId);
		wall.show();
	}
}
