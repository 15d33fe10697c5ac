// Stand-in for AMoAd's listener of initVideoAd.
package com.amoad.amoadsdk.video;

public interface APVideoListener {
	void onSuccess();

	void onFailure(String errMsg);
}
