/*
 * Covers local notifications: scheduling sets an AlarmManager alarm per tag and saves the tag list
 * under NotifList in the default preferences. Cancelling removes both the alarm and the list
 * entry. A fired alarm's intent, handed to NotificationCenter, posts the notification. Each tag
 * gets a small numeric id, kept in the saved list as "tag,id:" and listed by
 * getScheduledNotifications as "tag id" lines.
 */
package com.galridex.gameengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.galridex.cheating.Cheating;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

public class NotificationTest extends GameCase {
	private List<ScheduledAlarm> alarms() {
		return shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
	}

	private String savedList() {
		return PreferenceManager.getDefaultSharedPreferences(activity).getString("NotifList", null);
	}

	@Test
	public void schedulingSetsTheAlarmAndSavesTheList() {
		long now = System.currentTimeMillis();
		// Judging by the checks below, the arguments are message, tag, minutes, seconds, a repeat
		// flag and a repeat interval in minutes. Energy with 1 and 10 fires 70000 ms (1 min 10 s)
		// out, and daily repeats every 90 * 60000 ms.
		CommonFunction.scheduleNotification("Come back", "daily", 5, 30, true, 90);
		CommonFunction.scheduleNotification("Energy full", "energy", 1, 10, false, 0);
		// Energy, scheduled second but due first, is expected at index 0.
		ScheduledAlarm energy = alarms().get(0), daily = alarms().get(1);
		// The repeating alarm lands on a whole minute, less than a second past it, so its 5 min 30
		// s is only checked within a 269 to 331 second window.
		assertTrue(daily.triggerAtTime % 60000 < 1000);
		assertTrue(daily.triggerAtTime - now > 269000 && daily.triggerAtTime - now < 331000);
		assertEquals(90 * 60000L, daily.interval);
		assertTrue(Math.abs(energy.triggerAtTime - now - 70000) < 1000);
		assertEquals(0, energy.interval);
		assertEquals("daily,0:energy,1:", savedList());
		// A new activity rebuilds the list from the saved string, and the ids are kept.
		Robolectric.buildActivity(Cheating.class).setup();
		assertEquals("daily 0\nenergy 1\n", CommonFunction.getScheduledNotifications());
	}

	@Test
	public void scheduledTagIsFound() {
		CommonFunction.scheduleNotification("Come back", "daily", 5, 0, false, 0);
		assertTrue(CommonFunction.isNotificationScheduled("daily"));
		assertFalse(CommonFunction.isNotificationScheduled("weekly"));
		assertEquals("daily 0\n", CommonFunction.getScheduledNotifications());
	}

	@Test
	public void cancelNotificationDropsThatAlarm() {
		CommonFunction.scheduleNotification("Come back", "daily", 5, 0, false, 0);
		CommonFunction.scheduleNotification("Energy full", "energy", 5, 0, false, 0);
		CommonFunction.cancelNotification("daily");
		assertEquals(1, alarms().size());
		// The remaining alarm carries its tag as the NotifTag extra, which is how the alarms are
		// told apart.
		assertEquals("energy", shadowOf(alarms().get(0).operation).getSavedIntent().getStringExtra("NotifTag"));
		assertEquals("energy,1:", savedList());
		assertFalse(CommonFunction.isNotificationScheduled("daily"));
	}

	@Test
	public void cancelAllKeepsAbsoluteEntries() {
		CommonFunction.scheduleNotification("Come back", "daily", 5, 0, false, 0);
		CommonFunction.scheduleNotification("Event starts", "ABSOLUTE_event", 5, 0, false, 0);
		CommonFunction.scheduleNotification("Energy full", "energy", 5, 0, false, 0);
		// Tags starting with ABSOLUTE survive cancelAll, both alarm and list entry. This one keeps
		// id 1, from the order daily 0, event 1, energy 2.
		CommonFunction.cancelAllNotifications();
		assertEquals(1, alarms().size());
		assertEquals("ABSOLUTE_event,1:", savedList());
		assertTrue(CommonFunction.isNotificationScheduled("ABSOLUTE_event"));
	}

	@Test
	public void firedAlarmPostsTheNotification() {
		CommonFunction.scheduleNotification("Come back", "daily", 5, 0, false, 0);
		// The alarm is never fired; its saved intent is passed straight to the receiver, as the
		// alarm would deliver it.
		Intent fired = shadowOf(alarms().get(0).operation).getSavedIntent();
		new NotificationCenter().onReceive(activity.getApplicationContext(), fired);
		NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		// Id 0 is the one daily took as the only tag.
		Notification shown = shadowOf(manager).getNotification(0);
		assertEquals("Cheating", shadowOf(shown).getContentTitle());
		assertEquals("Come back", shadowOf(shown).getContentText());
		assertTrue((shown.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		assertEquals(Cheating.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void chosenIdNeverRepeatsOneInUse() {
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("NotifList", "a,0:c,2:d,3:").commit();
		Robolectric.buildActivity(Cheating.class).setup();
		CommonFunction.scheduleNotification("m", "e", 5, 0, false, 0);
		CommonFunction.scheduleNotification("m", "f", 5, 0, false, 0);
		// Each id is the smallest one not in use: with 0, 2 and 3 taken, e gets 1, and then f gets
		// 4.
		assertEquals("a 0\nc 2\nd 3\ne 1\nf 4\n", CommonFunction.getScheduledNotifications());
		CommonFunction.cancelAllNotifications();
		CommonFunction.scheduleNotification("m", "x", 5, 0, false, 0);
		CommonFunction.scheduleNotification("m", "ABSOLUTE", 5, 0, false, 0);
		CommonFunction.cancelAllNotifications();
		CommonFunction.scheduleNotification("m", "g", 5, 0, false, 0);
		CommonFunction.scheduleNotification("m", "h", 5, 0, false, 0);
		// After cancelAll only ABSOLUTE remains, holding id 1, so g takes the free 0 and h skips 1
		// to take 2.
		assertEquals("ABSOLUTE 1\ng 0\nh 2\n", CommonFunction.getScheduledNotifications());
	}
}
