/*
 * Covers the engine's activity-level jobs: lifecycle, device and app facts, the store page and two
 * dialogs. Results are read back through CommonFunction or the shadows, and dialogs and started
 * intents are fetched through GameCase helpers that idle the main looper first.
 */
package com.galridex.gameengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Build;
import android.preference.PreferenceManager;

import com.galridex.cheating.Cheating;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

public class GameTest extends GameCase {
	@Test
	public void lifecyclePassesThroughAndInitRebuildsTheNotificationList() {
		CommonFunction.initPlayServices();
		// Drives the first activity through its whole lifecycle to destroy; nothing is asserted on
		// the way, so the step only has to pass without failing.
		controller.pause().stop().restart().start().resume().pause().stop().destroy();
		// Each saved entry is a tag, a comma, an id and a colon. Once a second activity is set up,
		// "a,0:b,3:" reads back as the lines "a 0" and "b 3", so starting the activity reloads the
		// list from preferences.
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("NotifList", "a,0:b,3:").commit();
		Robolectric.buildActivity(Cheating.class).setup();
		assertEquals("a 0\nb 3\n", CommonFunction.getScheduledNotifications());
	}

	/**
	 * The large screen qualifier is what makes isTablet report true here.
	 */
	@Test
	@Config(qualifiers = "large")
	public void deviceAndAppFacts() {
		assertEquals("com.galridex.cheating", CommonFunction.getPackageName());
		assertEquals("1.0", CommonFunction.getPackageVersion());
		assertEquals("English (United States)", CommonFunction.getApplicationLanguage());
		assertEquals(Build.VERSION.RELEASE, CommonFunction.getOSVersion());
		assertEquals(Build.MODEL, CommonFunction.getModelName());
		// getCurrentTime counts seconds; the one-second margin covers a tick between the two
		// reads.
		assertTrue(Math.abs(System.currentTimeMillis() / 1000 - CommonFunction.getCurrentTime()) <= 1);
		assertTrue(CommonFunction.isTablet());
		PackageInfo line = new PackageInfo();
		line.packageName = "jp.naver.line.android";
		shadowOf(activity.getPackageManager()).installPackage(line);
		assertTrue(CommonFunction.isAppInstalled("jp.naver.line.android"));
		// Only the exact package name counts: the shorter prefix is not installed.
		assertFalse(CommonFunction.isAppInstalled("jp.naver.line"));
		assertTrue(CommonFunction.checkNetworkConnection());
		// The default shadow network counts as connected; with no active network the check turns
		// false.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertFalse(CommonFunction.checkNetworkConnection());
	}

	@Test
	public void rateAppOpensTheStorePage() {
		CommonFunction.rateApp();
		assertEquals("https://play.google.com/store/apps/details?id=com.galridex.cheating", started().getDataString());
	}

	@Test
	public void backToTopDialog() {
		CommonFunction.showBackToTopDialog("Leave the game?");
		AlertDialog dialog = alert();
		assertEquals("Back to top", shadowOf(dialog).getTitle());
		assertEquals("Leave the game?", shadowOf(dialog).getMessage());
		assertEquals("No", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
		press(dialog, AlertDialog.BUTTON_NEGATIVE);
		// No leaves the flag false; Yes sets it, and it stays set until resetBackToTop.
		assertFalse(CommonFunction.getBackToTop());
		CommonFunction.showBackToTopDialog("Leave the game?");
		press(alert(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(CommonFunction.getBackToTop());
		CommonFunction.resetBackToTop();
		assertFalse(CommonFunction.getBackToTop());
	}

	@Test
	public void dialogAdOpensItsUrlOnYes() {
		CommonFunction.showDialogAds("New game", "Try it", "Later", "Open", "https://example.com/ad");
		AlertDialog dialog = alert();
		assertEquals("New game", shadowOf(dialog).getTitle());
		assertEquals("Try it", shadowOf(dialog).getMessage());
		press(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		// Later only closes the dialog, so no activity is started.
		assertEquals(null, started());
		CommonFunction.showDialogAds("New game", "Try it", "Later", "Open", "https://example.com/ad");
		dialog = alert();
		assertEquals("Open", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		press(dialog, AlertDialog.BUTTON_POSITIVE);
		Intent opened = started();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("https://example.com/ad", opened.getDataString());
	}
}
