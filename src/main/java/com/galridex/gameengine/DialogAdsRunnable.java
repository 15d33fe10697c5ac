/*
 * Holds the texts and target URL of a dialog ad. When run, it builds an AlertDialog on
 * CommonFunction.myContext, so it must be run on the UI thread, for example via runOnUiThread.
 */
package com.galridex.gameengine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Shows a dialog ad on the UI thread: yes opens the ad's URL, no closes the dialog.
 */
public class DialogAdsRunnable implements Runnable {
	private final String description;
	private final String title;
	private final String yesText;
	private final String noText;
	private final String url;

	public DialogAdsRunnable(String description, String title, String yesText, String noText, String url) {
		this.description = description;
		this.title = title;
		this.yesText = yesText;
		this.noText = noText;
		this.url = url;
	}

	public void run() {
		new AlertDialog.Builder(CommonFunction.myContext)
			.setTitle(title)
			.setMessage(description)
			.setPositiveButton(yesText, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// Opens url with ACTION_VIEW, so the system picks an app that handles that
					// URI.
					CommonFunction.myContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				}
			})
			.setNegativeButton(noText, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// The no button only closes the dialog; nothing else happens.
					dialog.dismiss();
				}
			})
			.show();
	}
}
