/*
 * Exercises CommonFunction's ad entry points under Robolectric. It checks the views placed over
 * the game (their gravity, margins and visibility), the dialogs and activities the ad libraries
 * open, and the flags and counters the game polls.
 */
package com.galridex.gameengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.chartboost.sdk.Chartboost;
import com.jirbo.adcolony.AdColony;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class AdsTest extends GameCase {
	/**
	 * The ad classes add their views with FrameLayout.LayoutParams, so this cast exposes gravity
	 * and margins.
	 */
	private static FrameLayout.LayoutParams place(View v) {
		return (FrameLayout.LayoutParams) v.getLayoutParams();
	}

	private static String lastLog(String tag) {
		// Idles first so logs written by posted work are present. With no log for the tag, get(-1)
		// throws and the test fails.
		idle();
		return ShadowLog.getLogsForTag(tag).get(ShadowLog.getLogsForTag(tag).size() - 1).msg;
	}

	@Test
	public void amazonBannerAndInterstitial() {
		CommonFunction.initAmazon("amazon-key", true);
		View banner = overGame(0);
		assertEquals(Gravity.BOTTOM, place(banner).gravity);
		// Amazon.init adds the banner as GONE; only showAmazon makes it visible.
		assertEquals(View.GONE, banner.getVisibility());
		CommonFunction.showAmazon();
		assertEquals(View.VISIBLE, banner.getVisibility());
		CommonFunction.hideAmazon();
		assertEquals(View.GONE, banner.getVisibility());
		CommonFunction.showAmazonDialog();
		assertEquals("Amazon test interstitial", dialogTitle());
	}

	@Test
	public void smartMadBannerAtTheBottom() {
		CommonFunction.initSmartMad("sm-app", "sm-space", false);
		assertEquals(Gravity.BOTTOM, place(overGame(0)).gravity);
		// Unlike Amazon's, this banner is not hidden on creation, so it is visible at once.
		assertEquals(View.VISIBLE, overGame(0).getVisibility());
	}

	@Test
	public void adStirBanner() {
		// Clearing myAdstir and calling showAdStirAds before init checks that the call completes
		// without error when no banner exists.
		CommonFunction.myAdstir = null;
		CommonFunction.showAdStirAds(false);
		CommonFunction.initAdStir();
		CommonFunction.showAdStirBanner("media", "1", "Top", 20);
		View banner = overGame(0);
		assertEquals(Gravity.TOP, place(banner).gravity);
		assertEquals(20, place(banner).topMargin);
		CommonFunction.showAdStirAds(false);
		assertEquals(View.GONE, banner.getVisibility());
		CommonFunction.removeAdStir();
		// "middle" is not "top", so the banner falls back to BOTTOM. No second view is expected,
		// so removeAdStir must have taken the first banner away.
		CommonFunction.showAdStirBanner("media", "1", "middle", 20);
		assertEquals(Gravity.BOTTOM, place(overGame(0)).gravity);
		assertNull(overGame(1));
	}

	@Test
	public void adStirIcons() {
		CommonFunction.myAdstirIcon = null;
		CommonFunction.removeAdStirIcon();
		CommonFunction.initAdStirIcon();
		// "Bottom|right" is parsed case-insensitively into BOTTOM|RIGHT, and the offsets 10 and 5
		// land on the right and bottom margins.
		CommonFunction.addAdStirIcon("media", "2", "Bottom|right", 3, 10, 5);
		View icons = overGame(0);
		assertEquals(Gravity.BOTTOM | Gravity.RIGHT, place(icons).gravity);
		assertEquals(10, place(icons).rightMargin);
		assertEquals(5, place(icons).bottomMargin);
		CommonFunction.showAdStirIcon(false);
		assertEquals(View.GONE, icons.getVisibility());
		CommonFunction.removeAdStirIcon();
		assertNull(overGame(0));
	}

	@Test
	public void adfurikunBanner() {
		CommonFunction.initAdfurikun();
		// x=30 and y=40 become the left and top margins because the banner's gravity is TOP|LEFT;
		// 320 by 50 is its size in pixels.
		CommonFunction.addAdfurikun("space", 30, 40, 320, 50);
		View banner = overGame(0);
		assertEquals(320, place(banner).width);
		assertEquals(50, place(banner).height);
		assertEquals(30, place(banner).leftMargin);
		assertEquals(40, place(banner).topMargin);
		CommonFunction.hideAdfurikun(0);
		assertEquals(View.GONE, banner.getVisibility());
		CommonFunction.showAdfurikun(0);
		assertEquals(View.VISIBLE, banner.getVisibility());
	}

	@Test
	public void adfurikunInterstitial() {
		CommonFunction.initAdfurikunInterstitial("furi-app");
		CommonFunction.showAdfurikunInterstitial();
		assertEquals("Adfurikun pop-up furi-app", dialogTitle());
	}

	@Test
	public void adColonyVideoAndRewards() {
		CommonFunction.myAdColonyAvailableFlag = false;
		CommonFunction.resetAdColonyReward();
		// Rewards are expected to add up across videos: two videos at 5 each give 10 until
		// resetAdColonyReward.
		AdColony.setRewardAmount(0);
		CommonFunction.initAdColony("colony-app", "zone1");
		idle();
		assertTrue(CommonFunction.hasAdColonyVideo());
		CommonFunction.showAdColonyVideo("zone1");
		// The shown flag stays false until the looper runs, so the video is expected to finish
		// through posted work.
		assertFalse(CommonFunction.getAdColonyVideoShown());
		idle();
		assertTrue(CommonFunction.getAdColonyVideoShown());
		assertEquals(0, CommonFunction.getAdColonyReward());
		CommonFunction.resetAdColonyVideoShown();
		assertFalse(CommonFunction.getAdColonyVideoShown());
		AdColony.setRewardAmount(5);
		CommonFunction.showAdColonyVideo("zone1");
		CommonFunction.showAdColonyVideo("zone1");
		idle();
		assertEquals(10, CommonFunction.getAdColonyReward());
		CommonFunction.resetAdColonyReward();
		assertEquals(0, CommonFunction.getAdColonyReward());
	}

	@Test
	public void unityAdsVideo() {
		CommonFunction.initUnityAds("unity-game");
		assertTrue(CommonFunction.hasUnityAdsVideo("rewarded"));
		CommonFunction.showUnityAdsVideo("rewarded");
		assertFalse(CommonFunction.getUnityAdsVideoShown());
		idle();
		assertTrue(CommonFunction.getUnityAdsVideoShown());
		CommonFunction.resetUnityAdsVideoShown();
		assertFalse(CommonFunction.getUnityAdsVideoShown());
	}

	@Test
	public void chartboost() {
		// Setting a reward amount first lets the test expect both the showing and the reward flag
		// after the video.
		Chartboost.setRewardAmount(10);
		assertTrue(CommonFunction.isChartBoostVideoPrepared());
		CommonFunction.playChartBoostVideo();
		idle();
		assertTrue(CommonFunction.isChartBoostVideoShowing());
		assertTrue(CommonFunction.isChartBoostVideoReward());
		CommonFunction.resetChartBoostVideoShowing();
		CommonFunction.resetChartBoostVideoReward();
		assertFalse(CommonFunction.isChartBoostVideoShowing() || CommonFunction.isChartBoostVideoReward());
		CommonFunction.showChartBoostInterstitial();
		assertEquals("Chartboost interstitial", dialogTitle());
		CommonFunction.showChartBoostMoreApp();
		assertEquals("Chartboost more apps", dialogTitle());
	}

	@Test
	public void appliPromotionVideoStatus() {
		// The four statuses are set before init, and the test expects them back in order. The
		// first comes before showing, the second once shown, the third after the looper runs, and
		// the fourth when the secret is empty.
		CommonFunction.setAppliPromotionVideoStatus(0, 1, 2, 3);
		CommonFunction.initAppliPromotionVideo("ap-key", "trigger", " ", "secret");
		// A blank user id " " is expected to be replaced by a generated one 15 characters long.
		assertEquals(15, CommonFunction.myAPVideoUserID.length());
		assertEquals(0, CommonFunction.getAppliPromotionVideoAdsStatus());
		CommonFunction.showAppliPromotionVideoAds();
		assertEquals(1, CommonFunction.getAppliPromotionVideoAdsStatus());
		int shown = ShadowDialog.getShownDialogs().size();
		CommonFunction.showAppliPromotionVideoAds();
		// A second show while the first is pending must not open another dialog.
		assertEquals(shown, ShadowDialog.getShownDialogs().size());
		idle();
		assertEquals(2, CommonFunction.getAppliPromotionVideoAdsStatus());
		CommonFunction.initAppliPromotionVideo("ap-key", "trigger", "user", "");
		CommonFunction.showAppliPromotionVideoAds();
		idle();
		assertEquals(3, CommonFunction.getAppliPromotionVideoAdsStatus());
	}

	@Test
	public void appFloodFullScreen() {
		CommonFunction.initAppFlood("flood-key", "flood-secret");
		CommonFunction.showAppFloodFullScreen();
		assertEquals("AppFlood full screen", dialogTitle());
	}

	@Test
	public void nendShowsOnlyOnceLoaded() {
		CommonFunction.showNendInterstitial();
		// Before init, the show is expected to log AD_LOAD_INCOMPLETE rather than open anything.
		assertEquals("AD_LOAD_INCOMPLETE", lastLog("NEND = "));
		CommonFunction.initNendInterstitial("nend-key", "3172");
		CommonFunction.showNendInterstitial();
		assertEquals("AD_SHOW_SUCCESS", lastLog("NEND = "));
	}

	@Test
	public void playHavenFullScreenForItsPlacement() {
		CommonFunction.showPlayHaven("ph-token", "ph-secret", "level_up");
		assertEquals("level_up", started().getStringExtra("placement"));
		// With an empty token, no activity is expected to start.
		CommonFunction.showPlayHaven("", "ph-secret", "level_up");
		assertNull(started());
	}

	@Test
	public void gameFeatWall() {
		CommonFunction.showGameFeat("gf-site");
		assertEquals("GameFeat gf-site", dialogTitle());
	}

	@Test
	public void appExTradeCallbackHearsTheAnswer() {
		CommonFunction.initAppExTrade(7, "at-key");
		// Initializing twice with the same id is expected to leave one working ad, whose callback
		// logs the answer.
		CommonFunction.initAppExTrade(7, "at-key");
		CommonFunction.showAppExTrade(7);
		assertEquals("AppExTrade 7", dialogTitle());
		assertEquals("onReceiveAd: status is 0", lastLog("AppExTradeCallback"));
	}
}
