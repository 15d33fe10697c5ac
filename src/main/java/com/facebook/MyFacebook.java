/*
 * Keeps one shared Facebook login state for the game. init stores the activity and builds the
 * UiLifecycleHelper that the lifecycle methods forward to, and openSessionWithAllowLoginUI opens
 * the session with callback. When the session opens, callback fires two asynchronous requests
 * whose answers later fill user and friends. Until they arrive, the getters return "" and a count
 * of 0. logout closes the session and clears both.
 */
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.model.GraphUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Facebook login: the session, the signed-in user and the user's friends.
 */
public class MyFacebook {
	private static MyFacebook instance;
	private Activity activity;
	private UiLifecycleHelper uiHelper;
	private Session session;
	private GraphUser user;
	private List<GraphUser> friends = new ArrayList<GraphUser>();

	/**
	 * Runs on each session state change. A session that is not open only logs, so user and friends
	 * keep their last values.
	 */
	private final Session.StatusCallback callback = new Session.StatusCallback() {
		public void call(Session s) {
			if (!s.isOpened()) {
				Log.d("MyFacebook", "login cancelled");
				return;
			}
			Request.newMeRequest(s, new Request.GraphUserCallback() {
				public void onCompleted(GraphUser u) {
					user = u;
				}
			}).executeAsync();
			// Replaces the whole list rather than appending, so a second login does not add the
			// same friends again.
			Request.newMyFriendsRequest(s, new Request.GraphUserListCallback() {
				public void onCompleted(List<GraphUser> users) {
					friends = users;
				}
			}).executeAsync();
		}
	};

	public static MyFacebook getInstance() {
		if (instance == null)
			instance = new MyFacebook();
		return instance;
	}

	public void init(Activity act) {
		activity = act;
		uiHelper = new UiLifecycleHelper(act);
	}

	public void onCreate(Bundle savedInstanceState) {
		uiHelper.onCreate(savedInstanceState);
	}

	public void onStart() {
		uiHelper.onStart();
	}

	public void onStop() {
		uiHelper.onStop();
	}

	public void onDestroy() {
		uiHelper.onDestroy();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		uiHelper.onActivityResult(requestCode, resultCode, data);
	}

	public void onSaveInstanceState(Bundle outState) {
		uiHelper.onSaveInstanceState(outState);
	}

	/** Opens the session; the login screen is shown only when allowLoginUI is true. */
	public void openSessionWithAllowLoginUI(boolean allowLoginUI) {
		// init must have run first, since activity is null before it.
		session = Session.openActiveSession(activity, allowLoginUI, callback);
	}

	public void logout() {
		if (session != null)
			session.closeAndClearTokenInformation();
		user = null;
		// A fresh empty list, so getFriendCount is 0 and index lookups fail until friends are
		// fetched again.
		friends = new ArrayList<GraphUser>();
	}

	public boolean isLogin() {
		return session != null && session.isOpened();
	}

	public String getFacebookID() {
		return user == null ? "" : user.getId();
	}

	public String getUserName() {
		return user == null ? "" : user.getName();
	}

	public String getAccessToken() {
		return isLogin() ? session.getAccessToken() : "";
	}

	public int getFriendCount() {
		return friends.size();
	}

	/**
	 * i must be in 0..getFriendCount()-1, or List.get throws.
	 */
	public String getFriendID(int i) {
		return friends.get(i).getId();
	}

	public String getFriendName(int i) {
		return friends.get(i).getName();
	}

	/**
	 * Linear search by id. Returns the first index whose id equals friendId, or -1 when none does,
	 * for example when no friends are loaded.
	 */
	public int findFriendID(String friendId) {
		for (int i = 0; i < friends.size(); i++)
			if (friends.get(i).getId().equals(friendId))
				return i;
		return -1;
	}

	public UiLifecycleHelper getUiLifecycleHelper() {
		return uiHelper;
	}
}
