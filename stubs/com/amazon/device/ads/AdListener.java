// Stand-in for Amazon mobile ads' listener: told when an ad has loaded.
package com.amazon.device.ads;

public interface AdListener {
	void onAdLoaded();
}
