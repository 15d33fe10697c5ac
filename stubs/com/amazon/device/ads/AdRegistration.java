// Stand-in for Amazon mobile ads' registration: it keeps the app key and the test mode.
package com.amazon.device.ads;

public class AdRegistration {
	static String appKey;
	static boolean testing;

	public static void setAppKey(String key) {
		appKey = key;
	}

	public static void enableTesting(boolean enable) {
		testing = enable;
	}
}
