// Stand-in for the Facebook SDK's session: no account signs in until a test's own call sets one; a login's token is kept for a later silent login.
package com.facebook;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.facebook.model.GraphUser;

import java.util.Arrays;
import java.util.List;

public class Session {
	public interface StatusCallback {
		void call(Session session);
	}

	static GraphUser accountUser;
	static String accountToken;
	static List<GraphUser> accountFriends;

	private final SharedPreferences prefs;
	private String token;

	/** A test's own call: the account that the login screen signs in; a null user, none. */
	public static void setTestAccount(GraphUser user, String token, GraphUser... friends) {
		accountUser = user;
		accountToken = user == null ? null : token;
		accountFriends = Arrays.asList(friends);
	}

	private Session(Activity activity) {
		prefs = activity.getSharedPreferences("facebook", 0);
		token = prefs.getString("token", null);
	}

	public static Session openActiveSession(Activity activity, boolean allowLoginUI, final StatusCallback callback) {
		final Session session = new Session(activity);
		// With no saved token and no login UI, this stub returns an unopened session; the real SDK
		// returns null.
		if (session.token == null && !allowLoginUI)
			return session;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (session.token == null && accountToken != null) {
					session.token = accountToken;
					session.prefs.edit().putString("token", accountToken).commit();
				}
				callback.call(session);
			}
		});
		return session;
	}

	public boolean isOpened() {
		return token != null;
	}

	public String getAccessToken() {
		return token;
	}

	public void closeAndClearTokenInformation() {
		token = null;
		prefs.edit().remove("token").commit();
	}
}
