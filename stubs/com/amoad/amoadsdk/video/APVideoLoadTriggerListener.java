// Stand-in for AMoAd's listener of loadTrigger.
package com.amoad.amoadsdk.video;

public interface APVideoLoadTriggerListener {
	void onLoadTrigger(APVideoTrigger trigger);

	void onFailedToLoadTrigger(String errCode, String errMsg);
}
