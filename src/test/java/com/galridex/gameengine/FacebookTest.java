/*
 * Checks the engine's Facebook login, user and friend queries and logout through CommonFunction,
 * with the account set on Session beforehand. Each login attempt is followed by idle, because its
 * outcome is only visible once the work it queued on the main looper has run.
 */
package com.galridex.gameengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.facebook.Session;
import com.facebook.model.GraphUser;

import org.junit.Test;

public class FacebookTest extends GameCase {
	/**
	 * Logs in user 100 (Ann, token-1) with two friends, 201 and then 202. The friend indexes used
	 * in the tests follow that order, so index 1 is 202.
	 */
	private static void login() {
		Session.setTestAccount(new GraphUser("100", "Ann"), "token-1", new GraphUser("201", "Bob"), new GraphUser("202", "Cy"));
		CommonFunction.initFacebook(true);
		idle();
	}

	@Test
	public void loginWithTheScreenOrSilentlyFromAKeptToken() {
		Session.setTestAccount(null, null);
		CommonFunction.initFacebook(true);
		idle();
		assertFalse(CommonFunction.isFacebookLogin());
		Session.setTestAccount(new GraphUser("100", "Ann"), "token-1");
		CommonFunction.initFacebook(false);
		idle();
		assertFalse(CommonFunction.isFacebookLogin());
		CommonFunction.initFacebook(true);
		idle();
		assertTrue(CommonFunction.isFacebookLogin());
		// The account is cleared, yet the silent init below is still expected to log in, so the
		// token kept from the earlier screen login is what signs the user in.
		Session.setTestAccount(null, null);
		CommonFunction.initFacebook(false);
		idle();
		assertTrue(CommonFunction.isFacebookLogin());
	}

	@Test
	public void userAfterLogin() {
		login();
		assertEquals("100", CommonFunction.getFacebookID());
		assertEquals("Ann", CommonFunction.getFacebookUserName());
		assertEquals("token-1", CommonFunction.getFacebookAccessToken());
	}

	@Test
	public void friends() {
		login();
		assertEquals(2, CommonFunction.getFacebookFriendCount());
		assertEquals("202", CommonFunction.getFacebookFriendID(1));
		assertEquals("Cy", CommonFunction.getFacebookFriendName(1));
		assertEquals(1, CommonFunction.findFacebookFriendID("202"));
		assertEquals(-1, CommonFunction.findFacebookFriendID("999"));
	}

	@Test
	public void logout() {
		login();
		CommonFunction.logoutFacebook();
		assertFalse(CommonFunction.isFacebookLogin());
		assertEquals(0, CommonFunction.getFacebookFriendCount());
		assertEquals("", CommonFunction.getFacebookAccessToken());
		// After logout the silent init does not log back in, so logout drops the kept token as
		// well.
		CommonFunction.initFacebook(false);
		idle();
		assertFalse(CommonFunction.isFacebookLogin());
	}
}
