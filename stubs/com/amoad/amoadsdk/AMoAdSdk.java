// Stand-in for the AMoAd (AppliPromotion) SDK: a blank video and landing page; the reward is judged only with a secret key.
package com.amoad.amoadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amoad.amoadsdk.video.APVideoLPEventListener;
import com.amoad.amoadsdk.video.APVideoListener;
import com.amoad.amoadsdk.video.APVideoLoadTriggerListener;
import com.amoad.amoadsdk.video.APVideoOnTriggerClickListener;
import com.amoad.amoadsdk.video.APVideoPrepareAdListener;
import com.amoad.amoadsdk.video.APVideoReward;
import com.amoad.amoadsdk.video.APVideoTrigger;

import java.security.SecureRandom;

public class AMoAdSdk {
	private static final String CHARS = "0123456789abcdefghijklmnopqrstuvwxyz";
	private static boolean initialised;

	public static String createRegisteredUserId(int length) {
		SecureRandom random = new SecureRandom();
		StringBuilder id = new StringBuilder();
		while (id.length() < length)
			id.append(CHARS.charAt(random.nextInt(CHARS.length())));
		return id.toString();
	}

	public static void initVideoAd(Context context, String appKey, APVideoListener listener) {
		initialised = appKey != null && !appKey.trim().isEmpty();
		if (initialised)
			listener.onSuccess();
		else
			listener.onFailure("no app key");
	}

	public static void prepareAdDelegate(APVideoPrepareAdListener listener) {
		if (initialised)
			listener.onSuccess();
		else
			listener.onFailure("initVideoAd has not succeeded");
	}

	public static void loadTrigger(String triggerId, APVideoLoadTriggerListener listener) {
		if (triggerId == null || triggerId.trim().isEmpty())
			listener.onFailedToLoadTrigger("404", "no trigger " + triggerId);
		else
			listener.onLoadTrigger(new APVideoTrigger());
	}

	public static void onTriggerClick(Activity activity, APVideoTrigger trigger, String userId, final String secretKey,
			final APVideoOnTriggerClickListener listener) {
		Dialog video = new Dialog(activity);
		video.setTitle("AppliPromotion video");
		video.show();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (secretKey == null || secretKey.trim().isEmpty())
					listener.onFailedToViewdAd("no secret key to judge the reward with");
				else
					listener.onCompletedRewardJudge(new APVideoReward());
			}
		});
	}

	public static void addLPEventListener(final APVideoLPEventListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onClose();
			}
		});
	}
}
