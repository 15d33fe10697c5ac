/*
 * One full-screen WebView added over the game, hidden at first. The constructor records the object
 * for getInstance, and init creates the view. openUrl loads a page and shows it at once.
 * preLoadUrl loads while hidden, isUrlPreloaded reports when the page has finished, and
 * showPreLoadedUrl then reveals it.
 */
package com.galridex.gameengine;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The in-game browser: a full-screen WebView laid over the game, hidden until a page is shown.
 */
public class MyWebView {
	private static MyWebView instance;
	public WebView myWebView;
	private Activity activity;
	private boolean preloaded;

	public MyWebView(Context context) {
		instance = this;
	}

	public static MyWebView getInstance() {
		return instance;
	}

	public void init(Activity act) {
		activity = act;
		myWebView = new WebView(act);
		myWebView.getSettings().setJavaScriptEnabled(true);
		myWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading each link in the same view keeps navigation inside the game instead of
				// handing it to another app.
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// Set for every finished page, including link navigations after a preload.
				preloaded = true;
			}
		});
		myWebView.setVisibility(View.GONE);
		act.addContentView(myWebView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void openUrl(final String url) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				myWebView.loadUrl(url);
				myWebView.setVisibility(View.VISIBLE);
			}
		});
	}

	public void preLoadUrl(String url) {
		// Cleared before loading so a finished earlier page cannot report this one as ready.
		preloaded = false;
		myWebView.loadUrl(url);
	}

	public boolean isUrlPreloaded() {
		return preloaded;
	}

	public void showPreLoadedUrl() {
		setVisibility(View.VISIBLE);
	}

	public void removeView() {
		setVisibility(View.GONE);
	}

	private void setVisibility(final int visibility) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				myWebView.setVisibility(visibility);
			}
		});
	}
}
