/*
 * Covers sharing through CommonFunction: setGameShareInfo stores title, message, link and image,
 * and each show call builds an intent for the chooser, mail, Twitter, Facebook or LINE. Targets
 * become resolvable by registering a ResolveInfo for ACTION_SEND with a MIME type. When the target
 * app is missing, Twitter and LINE open their store page, mail starts nothing and Facebook opens
 * its sharer page. isGameShared turns true once a share intent to a target has gone out.
 */
package com.galridex.gameengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;

public class ShareTest extends GameCase {
	/**
	 * The shared text is the message, a space and the link, as setGameShareInfo below gives them.
	 */
	private static final String TEXT = "I scored 100 https://example.com/game";
	private String picture;

	@Before
	public void makePicture() throws Exception {
		File file = new File(activity.getCacheDir(), "score.png");
		// A 20 by 10 PNG; its height of 10 later proves that the attached file is this picture.
		Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
		picture = file.getPath();
		CommonFunction.initGameShare();
	}

	/**
	 * Registers one activity that answers ACTION_SEND for the given MIME type, so the share code
	 * finds it when it resolves that intent.
	 */
	private void installShareTarget(String type, String packageName, String activityName) {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = packageName;
		info.activityInfo.name = activityName;
		info.activityInfo.applicationInfo = new ApplicationInfo();
		info.activityInfo.applicationInfo.packageName = packageName;
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType(type), info);
	}

	private static void share(String image) {
		CommonFunction.setGameShareInfo("Share", "I scored 100", "https://example.com/game", image);
	}

	private static File attached(Intent share) {
		return new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
	}

	@Test
	public void chooserShareAttachesAFileOrAnAsset() {
		share(picture);
		CommonFunction.showGameShare();
		Intent chooser = started();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(TEXT, share.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(10, BitmapFactory.decodeFile(attached(share).getPath()).getHeight());
		assertTrue(CommonFunction.isGameShared());
		CommonFunction.resetGameShared();
		assertFalse(CommonFunction.isGameShared());
		// A bare name rather than a path is expected to be copied into the package's folder on
		// external storage and attached from there.
		share("share.png");
		CommonFunction.showGameShare();
		File copy = attached((Intent) started().getParcelableExtra(Intent.EXTRA_INTENT));
		assertEquals(new File(Environment.getExternalStorageDirectory(), "com.galridex.cheating/share.png"), copy);
		assertTrue(copy.length() > 0);
	}

	@Test
	public void mailGoesToTheGmailActivity() {
		share(picture);
		CommonFunction.showGameShareMail();
		// With no mail app registered, nothing starts and the share does not count.
		assertNull(started());
		assertFalse(CommonFunction.isGameShared());
		installShareTarget("image/*", "com.google.android.gm", "com.google.android.gm.ComposeActivityGmail");
		CommonFunction.showGameShareMail();
		Intent mail = started();
		assertEquals("com.google.android.gm.ComposeActivityGmail", mail.getComponent().getClassName());
		assertEquals(TEXT, mail.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(attached(mail).exists());
		assertTrue(CommonFunction.isGameShared());
	}

	@Test
	public void twitterGoesToTheFirstInstalledClient() {
		share(picture);
		CommonFunction.showGameShareTwitter();
		assertEquals("market://details?id=com.twitter.android", started().getDataString());
		assertFalse(CommonFunction.isGameShared());
		installShareTarget("image/*", "com.thedeck.android", "com.thedeck.android.Share");
		// The com.twidroid client is expected even though com.thedeck.android was registered
		// first.
		installShareTarget("image/*", "com.twidroid", "com.twidroid.SendTweet");
		CommonFunction.showGameShareTwitter();
		Intent tweet = started();
		assertEquals("com.twidroid.SendTweet", tweet.getComponent().getClassName());
		assertEquals(TEXT, tweet.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(attached(tweet).exists());
		assertTrue(CommonFunction.isGameShared());
	}

	@Test
	public void facebookShareDialogOrSharerPage() {
		share("https://example.com/score.png");
		CommonFunction.showGameShareFacebook();
		// Without the app installed, the sharer page opens, with the full text placed after u= as
		// is, not encoded.
		assertEquals("https://www.facebook.com/sharer/sharer.php?u=I scored 100 https://example.com/game", started().getDataString());
		PackageInfo facebook = new PackageInfo();
		facebook.packageName = "com.facebook.katana";
		shadowOf(activity.getPackageManager()).installPackage(facebook);
		CommonFunction.showGameShareFacebook();
		Intent dialog = started();
		assertEquals("com.facebook.katana", dialog.getPackage());
		assertEquals("Cheating", dialog.getStringExtra("name"));
		assertEquals("https://example.com/game", dialog.getStringExtra("link"));
		assertEquals(TEXT, dialog.getStringExtra("description"));
		// A picture given as a URL passes through as the picture extra; the local file set next
		// yields an empty picture instead.
		assertEquals("https://example.com/score.png", dialog.getStringExtra("picture"));
		share(picture);
		CommonFunction.showGameShareFacebook();
		assertEquals("", started().getStringExtra("picture"));
		assertTrue(CommonFunction.isGameShared());
	}

	@Test
	public void lineGoesThroughAChooserToLine() {
		// An empty image leaves LINE with text only, which matches the text/plain type registered
		// below.
		share("");
		CommonFunction.showGameShareLine();
		assertEquals("market://details?id=jp.naver.line.android", started().getDataString());
		assertFalse(CommonFunction.isGameShared());
		installShareTarget("text/plain", "jp.naver.line.android", "jp.naver.line.android.activity.selectchat.SelectChatActivity");
		CommonFunction.showGameShareLine();
		// LINE is reached through a chooser whose inner intent names the LINE package.
		Intent line = started().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("jp.naver.line.android", line.getPackage());
		assertEquals(TEXT, line.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(CommonFunction.isGameShared());
	}
}
