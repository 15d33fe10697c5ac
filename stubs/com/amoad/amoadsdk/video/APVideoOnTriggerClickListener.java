// Stand-in for AMoAd's listener of a video's viewing.
package com.amoad.amoadsdk.video;

public interface APVideoOnTriggerClickListener {
	void onCompletedRewardJudge(APVideoReward reward);

	void onFailedToViewdAd(String errMsg);
}
