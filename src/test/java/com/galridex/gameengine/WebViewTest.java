/*
 * Covers the in-game browser and the icon strip, both WebViews driven through CommonFunction and
 * checked through their shadows. Once initWebView has run, MyWebView.getInstance().myWebView is
 * the browser view; the strip is the first view laid over the game.
 */
package com.galridex.gameengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import org.junit.Test;

public class WebViewTest extends GameCase {
	@Test
	public void inGameBrowser() {
		CommonFunction.initWebView();
		CommonFunction.openUrl("https://example.com/news", true);
		assertTrue(CommonFunction.isWebViewVisible());
		assertEquals("https://example.com/news", shadowOf(MyWebView.getInstance().myWebView).getLastLoadedUrl());
		CommonFunction.hideWebView();
		assertFalse(CommonFunction.isWebViewVisible());
		// With false, the link opens outside the game as an ACTION_VIEW intent instead of in the
		// WebView.
		CommonFunction.openUrl("https://example.com/help", false);
		Intent opened = started();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("https://example.com/help", opened.getDataString());
	}

	@Test
	public void preloading() {
		CommonFunction.initWebView();
		WebView view = MyWebView.getInstance().myWebView;
		CommonFunction.preLoadUrl("https://example.com/event");
		assertEquals("https://example.com/event", shadowOf(view).getLastLoadedUrl());
		// Preloading loads the page but keeps it hidden, and the flag stays false until the
		// WebViewClient reports the page finished, which the test does by hand.
		assertFalse(CommonFunction.isUrlPreLoaded());
		assertFalse(CommonFunction.isWebViewVisible());
		shadowOf(view).getWebViewClient().onPageFinished(view, "https://example.com/event");
		assertTrue(CommonFunction.isUrlPreLoaded());
		CommonFunction.showPreLoadedUrl();
		assertTrue(CommonFunction.isWebViewVisible());
		CommonFunction.preLoadUrl("https://example.com/next");
		// A new preload clears the flag again until its own page finishes.
		assertFalse(CommonFunction.isUrlPreLoaded());
	}

	@Test
	public void iconStrip() {
		CommonFunction.initWebViewIcon();
		WebView strip = (WebView) overGame(0);
		assertEquals("about:blank", shadowOf(strip).getLastLoadedUrl());
		assertEquals(View.GONE, strip.getVisibility());
		CommonFunction.showWebViewIcon();
		assertEquals(View.VISIBLE, strip.getVisibility());
		CommonFunction.hideWebViewIcon();
		assertEquals(View.GONE, strip.getVisibility());
		// The strip starts at the bottom; code 0 keeps it there, while both 1 and 2 move it to the
		// top.
		assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) strip.getLayoutParams()).gravity);
		CommonFunction.setWebViewGravity(1);
		assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) strip.getLayoutParams()).gravity);
		CommonFunction.setWebViewGravity(2);
		assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) strip.getLayoutParams()).gravity);
		CommonFunction.setWebViewGravity(0);
		assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) strip.getLayoutParams()).gravity);
	}
}
