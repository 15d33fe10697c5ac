// Stand-in for the cocos2d-x engine's helper: it keeps the package name of the Activity that started it.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxHelper {
	private static String sPackageName;

	public static void init(Activity activity) {
		sPackageName = activity.getApplicationInfo().packageName;
	}

	public static String getCocos2dxPackageName() {
		return sPackageName;
	}
}
