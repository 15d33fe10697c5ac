/*
 * A 50-dp-tall WebView strip across the full width, loading the URL in the webview_icon_url string
 * resource and hidden until show. The constructor records the object for getInstance. After init,
 * visibility and gravity changes are posted to the UI thread.
 */
package com.galridex.gameengine;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.galridex.cheating.R;

/**
 * A small WebView strip for icon ads, full width, laid over the game at its top or bottom edge.
 */
public class WebViewIcon {
	private static WebViewIcon instance;
	private Activity activity;
	private WebView view;

	public WebViewIcon(Context context) {
		instance = this;
	}

	public static WebViewIcon getInstance() {
		return instance;
	}

	public void init(Activity act, int gravity) {
		activity = act;
		view = new WebView(act);
		view.loadUrl(act.getString(R.string.webview_icon_url));
		view.setVisibility(View.GONE);
		// Converts 50 dp to pixels, truncated toward zero: density 2.0 gives 100 px and 1.5 gives
		// 75 px.
		int height = (int) (50 * act.getResources().getDisplayMetrics().density);
		act.addContentView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height, gravity));
	}

	public void show() {
		setVisibility(View.VISIBLE);
	}

	public void hide() {
		setVisibility(View.GONE);
	}

	private void setVisibility(final int visibility) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				view.setVisibility(visibility);
			}
		});
	}

	public void setGravity(final int gravity) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				// Reuses the params that init set and changes only gravity, so width and height
				// stay as they were.
				FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
				params.gravity = gravity;
				view.setLayoutParams(params);
			}
		});
	}
}
