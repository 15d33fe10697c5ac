// Stand-in for AMoAd's listener of the landing page.
package com.amoad.amoadsdk.video;

public interface APVideoLPEventListener {
	void onClose();

	void onFailure(String errMsg);
}
