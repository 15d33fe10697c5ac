/*
 * Base for the engine tests: each test runs under Robolectric with a freshly set-up Cheating
 * activity. The helpers drain the main looper before reading what the engine started or showed.
 */
package com.galridex.gameengine;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.galridex.cheating.Cheating;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Starts the game's Activity as the launcher does; the jobs are then called through CommonFunction. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameCase {
	protected ActivityController<Cheating> controller;
	protected Cheating activity;

	@Before
	public void startGame() {
		// setup() takes the activity through create, start and resume, so each test begins with it
		// resumed.
		controller = Robolectric.buildActivity(Cheating.class).setup();
		activity = controller.get();
	}

	/**
	 * Runs every task queued on the main looper; without it, dialogs, started activities and
	 * callbacks the engine posted would not have happened yet.
	 */
	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected Intent started() {
		idle();
		// getNextStartedActivity removes the intent it returns, so the next call sees the
		// following one, or null when none is left.
		return shadowOf(activity).getNextStartedActivity();
	}

	/** The views laid over the game, the engine's own view left out. */
	protected View overGame(int i) {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(i + 1);
	}

	protected static AlertDialog alert() {
		idle();
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	protected static void press(AlertDialog dialog, int button) {
		// The idle after the click lets whatever the button's listener posted run before the test
		// checks the result.
		dialog.getButton(button).performClick();
		idle();
	}

	protected static String dialogTitle() {
		idle();
		return shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString();
	}
}
