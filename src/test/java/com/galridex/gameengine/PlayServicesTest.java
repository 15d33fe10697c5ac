/*
 * Covers Play Games sign-in, scores, achievements and their screens through CommonFunction.
 * GamesClient's test account decides whether sign-in can succeed, and its static scores and
 * achievementSteps maps record what was sent. Before each test the account is set and
 * initPlayServices is called.
 */
package com.galridex.gameengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.galridex.cheating.Cheating;
import com.google.android.gms.games.GamesClient;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class PlayServicesTest extends GameCase {
	@Before
	public void startPlayServices() {
		GamesClient.setTestAccount("player@example.com");
		CommonFunction.initPlayServices();
	}

	/** Signs in through the account chooser, which answers as a player choosing or cancelling would. */
	private void signIn(int answer) {
		CommonFunction.signInGooglePlayServices();
		Intent chooser = started();
		assertEquals("com.google.android.gms.games.SIGN_IN", chooser.getAction());
		// receiveResult hands the answer to the activity's onActivityResult as the reply to that
		// chooser intent.
		shadowOf(activity).receiveResult(chooser, answer, new Intent());
	}

	@Test
	public void signInAndOut() {
		signIn(Activity.RESULT_CANCELED);
		assertFalse(CommonFunction.hasSignedInGooglePlayServices());
		GamesClient.setTestAccount(null);
		signIn(Activity.RESULT_OK);
		// An OK answer is not enough: with no account set, sign-in still fails.
		assertFalse(CommonFunction.hasSignedInGooglePlayServices());
		GamesClient.setTestAccount("player@example.com");
		signIn(Activity.RESULT_OK);
		assertTrue(CommonFunction.hasSignedInGooglePlayServices());
		// A fresh activity plus initPlayServices keeps the player signed in, so sign-in survives a
		// restart until signOut.
		Robolectric.buildActivity(Cheating.class).setup();
		CommonFunction.initPlayServices();
		assertTrue(CommonFunction.hasSignedInGooglePlayServices());
		CommonFunction.signOutGooglePlayServices();
		assertFalse(CommonFunction.hasSignedInGooglePlayServices());
	}

	@Test
	public void scoreReachesItsLeaderboard() {
		signIn(Activity.RESULT_OK);
		CommonFunction.addRanking(1200, "weekly");
		assertEquals(Long.valueOf(1200), GamesClient.scores.get("weekly"));
	}

	@Test
	public void achievementsUnlockedAndSetToAPercentage() {
		signIn(Activity.RESULT_OK);
		CommonFunction.addAchievement("first_win");
		CommonFunction.addAchievementWithPercentage("collector", 40);
		// A plain unlock is recorded as 100 steps, the same as 100 percent; the percentage call
		// records its number unchanged.
		assertEquals(Integer.valueOf(100), GamesClient.achievementSteps.get("first_win"));
		assertEquals(Integer.valueOf(40), GamesClient.achievementSteps.get("collector"));
	}

	@Test
	public void leaderboardsAndAchievementsScreens() {
		signIn(Activity.RESULT_OK);
		CommonFunction.showLeaderboard("weekly");
		assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", started().getAction());
		CommonFunction.showAchievements();
		assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", started().getAction());
	}

	@Test
	public void nothingIsSentWhileSignedOut() {
		CommonFunction.addRanking(1200, "weekly");
		CommonFunction.addAchievement("first_win");
		CommonFunction.showLeaderboard("weekly");
		assertTrue(GamesClient.scores.isEmpty());
		assertTrue(GamesClient.achievementSteps.isEmpty());
		// While signed out, scores, unlocks and screens are all dropped; started() is null because
		// no intent went out.
		assertEquals(null, started());
	}
}
