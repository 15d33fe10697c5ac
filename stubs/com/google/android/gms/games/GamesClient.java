// Stand-in for Google Play games services' client: no account signs in until a test's own call sets one; scores and achievements are kept as the service would.
package com.google.android.gms.games;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class GamesClient {
	public static final Map<String, Long> scores = new HashMap<String, Long>();
	public static final Map<String, Integer> achievementSteps = new HashMap<String, Integer>();
	private static String account;

	private final SharedPreferences prefs;
	private boolean connected;

	/** A test's own call: the account that the account chooser signs in; null, none. */
	public static void setTestAccount(String name) {
		account = name;
		scores.clear();
		achievementSteps.clear();
	}

	public GamesClient(Activity activity) {
		prefs = activity.getSharedPreferences("games", 0);
	}

	/** Connects, without asking, the account that signed in before, if any. */
	public void connect() {
		connected = account != null && account.equals(prefs.getString("account", null));
	}

	public void disconnect() {
		connected = false;
	}

	public Intent getSignInIntent() {
		return new Intent("com.google.android.gms.games.SIGN_IN");
	}

	/** The account chooser's answer: an account is signed in only when one was chosen. */
	public void onSignInResult(int resultCode) {
		connected = resultCode == Activity.RESULT_OK && account != null;
		if (connected)
			prefs.edit().putString("account", account).commit();
	}

	public void signOut() {
		connected = false;
		prefs.edit().remove("account").commit();
	}

	public boolean isConnected() {
		return connected;
	}

	public void submitScore(String leaderboardId, long score) {
		// The higher score always wins here; on the real service, a lower-is-better leaderboard
		// keeps the lowest.
		Long best = scores.get(leaderboardId);
		if (best == null || score > best)
			scores.put(leaderboardId, score);
	}

	public void unlockAchievement(String id) {
		achievementSteps.put(id, 100);
	}

	public void setSteps(String id, int steps) {
		Integer now = achievementSteps.get(id);
		achievementSteps.put(id, Math.max(steps, now == null ? 0 : now));
	}

	public Intent getAllLeaderboardsIntent() {
		return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
	}

	public Intent getAchievementsIntent() {
		return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
	}
}
