// Stand-in for AMoAd's listener of prepareAdDelegate.
package com.amoad.amoadsdk.video;

public interface APVideoPrepareAdListener {
	void onSuccess();

	void onFailure(String errMsg);
}
