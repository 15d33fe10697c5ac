// Stand-in for the Facebook SDK's share dialog: it opens the Facebook app (com.facebook.katana) with what is shared as extras.
package com.facebook.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class FacebookDialog {
	public static final String FACEBOOK_PACKAGE = "com.facebook.katana";

	public enum ShareDialogFeature {
		SHARE_DIALOG
	}

	public static class PendingCall {
	}

	public static class ShareDialogBuilder {
		private final Activity activity;
		private final Intent intent = new Intent().setPackage(FACEBOOK_PACKAGE);

		public ShareDialogBuilder(Activity a) {
			activity = a;
		}

		public ShareDialogBuilder setName(String name) {
			intent.putExtra("name", name);
			return this;
		}

		public ShareDialogBuilder setLink(String link) {
			intent.putExtra("link", link);
			return this;
		}

		public ShareDialogBuilder setDescription(String description) {
			intent.putExtra("description", description);
			return this;
		}

		public ShareDialogBuilder setPicture(String picture) {
			intent.putExtra("picture", picture);
			return this;
		}

		public FacebookDialog build() {
			return new FacebookDialog(activity, intent);
		}
	}

	private final Activity activity;
	private final Intent intent;

	private FacebookDialog(Activity a, Intent i) {
		activity = a;
		intent = i;
	}

	/**
	 * This stub ignores the features and checks only that the Facebook app is installed, unlike
	 * the SDK, which also checks that the app's version supports them.
	 */
	public static boolean canPresentShareDialog(Context context, ShareDialogFeature... features) {
		try {
			context.getPackageManager().getPackageInfo(FACEBOOK_PACKAGE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public PendingCall present() {
		activity.startActivity(intent);
		return new PendingCall();
	}
}
