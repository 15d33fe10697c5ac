/*
 * Drives one GamesClient. onStart and onStop connect and disconnect it, and signInPlayServices
 * launches the sign-in screen, whose result returns through onActivityResult. Being connected
 * counts as being signed in. Scores, achievements and their screens go out only through signedIn,
 * which logs and skips them while disconnected.
 */
package com.playservices;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.games.GamesClient;

/**
 * Google Play games: sign-in, leaderboards and achievements; nothing is sent while signed out.
 */
public class MyPlayServices {
	private static final int SIGN_IN_REQUEST = 9001;
	/**
	 * Shared by the leaderboard and achievement screens; onActivityResult ignores their results.
	 */
	private static final int SCREEN_REQUEST = 5001;
	private Activity activity;
	private GamesClient client;

	public void init(Activity act) {
		activity = act;
		client = new GamesClient(act);
	}

	public void onStart() {
		client.connect();
	}

	public void onStop() {
		client.disconnect();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the sign-in result is passed on; any other request code is dropped.
		if (requestCode == SIGN_IN_REQUEST)
			client.onSignInResult(resultCode);
	}

	public void signInPlayServices() {
		activity.startActivityForResult(client.getSignInIntent(), SIGN_IN_REQUEST);
	}

	public void signOutPlayServices() {
		client.signOut();
	}

	public boolean isSignedInPlayServices() {
		return client.isConnected();
	}

	/**
	 * what names the skipped action in the log, for example "score for board1 not sent: not signed
	 * in".
	 */
	private boolean signedIn(String what) {
		if (!client.isConnected())
			Log.d("MyPlayServices", what + " not sent: not signed in");
		return client.isConnected();
	}

	public void addRanking(Activity act, int score, String leaderboardId) {
		if (signedIn("score for " + leaderboardId))
			client.submitScore(leaderboardId, score);
	}

	public void showLeaderboard(Activity act) {
		if (signedIn("leaderboards"))
			act.startActivityForResult(client.getAllLeaderboardsIntent(), SCREEN_REQUEST);
	}

	public void addAchievement(Activity act, String achievementId) {
		if (signedIn("achievement " + achievementId))
			client.unlockAchievement(achievementId);
	}

	public void addAchievementWithPercentage(Activity act, String achievementId, int percentage) {
		// percentage is passed unchanged as the step count; no conversion happens here.
		if (signedIn("achievement " + achievementId))
			client.setSteps(achievementId, percentage);
	}

	public void showAchievements(Activity act) {
		if (signedIn("achievements"))
			act.startActivityForResult(client.getAchievementsIntent(), SCREEN_REQUEST);
	}
}
