// Stand-in for AdColony's rewarded video: showing it plays a blank video; the reports come later on the main looper.
package com.jirbo.adcolony;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;

public class AdColonyV4VCAd extends AdColonyAd {
	private final String zone;
	private AdColonyAdListener listener;

	public AdColonyV4VCAd(String zoneId) {
		zone = zoneId;
	}

	public AdColonyV4VCAd withListener(AdColonyAdListener l) {
		listener = l;
		return this;
	}

	public void show() {
		shown = AdColony.activity != null && Arrays.asList(AdColony.zones).contains(zone);
		if (shown) {
			Dialog video = new Dialog(AdColony.activity);
			video.setTitle("AdColony video");
			video.show();
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (shown) {
					listener.onAdColonyAdStarted(AdColonyV4VCAd.this);
					if (AdColony.rewardAmount > 0)
						for (AdColonyV4VCListener l : AdColony.rewardListeners)
							l.onAdColonyV4VCReward(new AdColonyV4VCReward(AdColony.rewardAmount));
				}
				listener.onAdColonyAdAttemptFinished(AdColonyV4VCAd.this);
			}
		});
	}
}
