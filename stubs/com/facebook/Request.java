// Stand-in for the Facebook SDK's Graph requests: the user and the friends of the account that a test set, for a session holding its token.
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import com.facebook.model.GraphUser;

import java.util.ArrayList;
import java.util.List;

public class Request {
	public interface GraphUserCallback {
		void onCompleted(GraphUser user);
	}

	public interface GraphUserListCallback {
		void onCompleted(List<GraphUser> users);
	}

	private final Session session;
	private final Object callback;

	private Request(Session s, Object c) {
		session = s;
		callback = c;
	}

	public static Request newMeRequest(Session session, GraphUserCallback callback) {
		return new Request(session, callback);
	}

	public static Request newMyFriendsRequest(Session session, GraphUserListCallback callback) {
		return new Request(session, callback);
	}

	public void executeAsync() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				boolean ok = session.isOpened() && session.getAccessToken().equals(Session.accountToken);
				if (callback instanceof GraphUserCallback)
					((GraphUserCallback) callback).onCompleted(ok ? Session.accountUser : null);
				else
					((GraphUserListCallback) callback).onCompleted(ok ? Session.accountFriends : new ArrayList<GraphUser>());
			}
		});
	}
}
