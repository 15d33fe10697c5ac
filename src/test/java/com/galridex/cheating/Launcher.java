/*
 * Drives the real Cheating activity under Robolectric from standard input. After setup and after
 * each input line, show runs posted work and prints new started activities, new dialogs and any
 * change in the views over the game. An error in a line is printed and the loop goes on. At end of
 * input the activity is paused, stopped and destroyed.
 */
package com.galridex.cheating;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.galridex.gameengine.CommonFunction;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Stands in for the game's native layer: starts Cheating, then reads "methodName arg|arg|..." lines
 * from standard input, calls CommonFunction's public static method of that name and prints what a
 * player would see. "press yes" and "press no" click the buttons of the dialog on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	/**
	 * Counts dialogs already printed, so each shown dialog is printed once.
	 */
	private int dialogsSeen;
	/**
	 * The last printed view list. The list is printed again only when it differs.
	 */
	private String viewsSeen = "";

	@Test
	public void run() throws Exception {
		ActivityController<Cheating> controller = Robolectric.buildActivity(Cheating.class).setup();
		Cheating activity = controller.get();
		show(activity);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			line = line.trim();
			if (line.isEmpty())
				continue;
			System.out.println("> " + line);
			try {
				if (line.startsWith("press "))
					press(line.substring(6));
				else
					call(line);
			} catch (Exception e) {
				// Reflection wraps a method's own exception in InvocationTargetException, so its
				// cause is printed to show the real error.
				Throwable cause = e.getCause() != null ? e.getCause() : e;
				System.out.println("error: " + cause);
			}
			show(activity);
		}
		controller.pause().stop().destroy();
	}

	private static void call(String line) throws Exception {
		int space = line.indexOf(' ');
		// "addAdfurikun space|30|40" gives name "addAdfurikun" and args ["space","30","40"]. A
		// line without a space calls with no arguments.
		String name = space < 0 ? line : line.substring(0, space);
		// Limit -1 keeps trailing empty fields: "a||" yields three arguments, the last two empty
		// strings.
		String[] args = space < 0 ? new String[0] : line.substring(space + 1).split("\\|", -1);
		for (Method m : CommonFunction.class.getMethods()) {
			// The first public static method with this name and argument count wins; nothing else
			// tells overloads with the same count apart.
			if (m.getName().equals(name) && Modifier.isStatic(m.getModifiers()) && m.getParameterCount() == args.length) {
				Class<?>[] types = m.getParameterTypes();
				Object[] values = new Object[args.length];
				for (int i = 0; i < args.length; i++)
					values[i] = convert(args[i], types[i]);
				Object result = m.invoke(null, values);
				if (m.getReturnType() != void.class)
					System.out.println("= " + result);
				return;
			}
		}
		throw new IllegalArgumentException("no method " + name + " with " + args.length + " arguments");
	}

	/**
	 * ints, longs and floats are parsed after trimming. Any other parameter type, String included,
	 * gets the raw text untrimmed.
	 */
	private static Object convert(String arg, Class<?> type) {
		if (type == int.class)
			return Integer.parseInt(arg.trim());
		if (type == long.class)
			return Long.parseLong(arg.trim());
		if (type == float.class)
			return Float.parseFloat(arg.trim());
		if (type == boolean.class) {
			// Only exact "true" or "false" is accepted, since Boolean.parseBoolean would silently
			// turn any other text into false.
			if (!arg.trim().matches("true|false"))
				throw new IllegalArgumentException("not a boolean: " + arg);
			return Boolean.parseBoolean(arg.trim());
		}
		return arg;
	}

	private static void press(String button) {
		// Acts on the most recent dialog: "yes" clicks the positive button and any other word the
		// negative one.
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (!(dialog instanceof AlertDialog) || !dialog.isShowing())
			throw new IllegalStateException("no dialog with buttons on screen");
		((AlertDialog) dialog).getButton(button.equals("yes") ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
	}

	/** Runs what was posted to the main looper, then prints what the player sees that is new. */
	private void show(Cheating activity) {
		// Running the main looper first lets work posted with runOnUiThread finish before anything
		// is inspected.
		shadowOf(Looper.getMainLooper()).idle();
		for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null;)
			System.out.println("activity started: " + describe(i));
		List<Dialog> dialogs = ShadowDialog.getShownDialogs();
		for (; dialogsSeen < dialogs.size(); dialogsSeen++) {
			Dialog d = dialogs.get(dialogsSeen);
			if (d instanceof AlertDialog) {
				AlertDialog a = (AlertDialog) d;
				System.out.println("dialog: " + shadowOf(a).getTitle() + " | " + shadowOf(a).getMessage() + " | [" + a.getButton(DialogInterface.BUTTON_POSITIVE).getText()
					+ "] [" + a.getButton(DialogInterface.BUTTON_NEGATIVE).getText() + "]");
			} else
				System.out.println("dialog: " + shadowOf(d).getTitle());
		}
		ViewGroup content = activity.findViewById(android.R.id.content);
		StringBuilder views = new StringBuilder();
		// Starts at 1 so the first child of the content frame, present before any overlay, is left
		// out. Each later child is listed with its visibility and, for a WebView, its URL.
		for (int i = 1; i < content.getChildCount(); i++) {
			View v = content.getChildAt(i);
			views.append("  ").append(v.getClass().getSimpleName()).append(v.getVisibility() == View.VISIBLE ? " visible" : " hidden");
			if (v instanceof WebView)
				views.append(" ").append(((WebView) v).getUrl());
			views.append('\n');
		}
		if (!views.toString().equals(viewsSeen))
			System.out.print("views over the game:\n" + (views.length() == 0 ? "  none\n" : views));
		viewsSeen = views.toString();
	}

	private static String describe(Intent i) {
		StringBuilder s = new StringBuilder(String.valueOf(i.getAction()));
		if (i.getData() != null)
			s.append(" data=").append(i.getData());
		if (i.getType() != null)
			s.append(" type=").append(i.getType());
		// Prefers an explicit package, else the component's short name.
		String pkg = i.getPackage() != null ? i.getPackage() : i.getComponent() != null ? i.getComponent().flattenToShortString() : null;
		if (pkg != null)
			s.append(" package=").append(pkg);
		Bundle extras = i.getExtras();
		if (extras != null)
			for (String key : extras.keySet()) {
				Object value = extras.get(key);
				// Nested Intents in extras are described recursively, inside brackets.
				s.append(" ").append(key).append("=").append(value instanceof Intent ? "[" + describe((Intent) value) + "]" : value);
			}
		return s.toString();
	}
}
