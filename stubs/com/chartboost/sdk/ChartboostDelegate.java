// Stand-in for Chartboost's delegate: what the network reports about a rewarded video.
package com.chartboost.sdk;

public abstract class ChartboostDelegate {
	public void didDisplayRewardedVideo(String location) {
	}

	public void didCompleteRewardedVideo(String location, int reward) {
	}
}
