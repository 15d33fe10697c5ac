// Stand-in for Google Play's in-app billing: it answers unpaid; an item is owned only when a test's own call marks it paid.
package com.android.vending.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class IabHelper {
	public interface OnIabFinishedListener {
		void onIabFinished(boolean success, String itemId);
	}

	private static final Set<String> paid = new HashSet<String>();

	private int purchaseRequestCode = -1;
	private String purchaseItem;
	private OnIabFinishedListener purchaseListener;

	/** A test's own call: the store takes the item as paid and owned until it is consumed. */
	public static void markPaid(String itemId) {
		paid.add(itemId);
	}

	public IabHelper(Context context, String base64PublicKey) {
	}

	/** Connects to the billing service; the listener hears of it later on the main looper. */
	public void startSetup(final OnIabFinishedListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onIabFinished(true, null);
			}
		});
	}

	/** Those of the items that are owned: bought and not yet consumed. */
	public List<String> queryOwnedItems(List<String> itemIds) {
		List<String> owned = new ArrayList<String>();
		for (String id : itemIds)
			if (paid.contains(id))
				owned.add(id);
		return owned;
	}

	public void consume(String itemId) {
		paid.remove(itemId);
	}

	/** Opens Google Play's purchase screen; its answer comes back through handleActivityResult. */
	public void launchPurchaseFlow(Activity activity, String itemId, int requestCode, OnIabFinishedListener listener) {
		purchaseRequestCode = requestCode;
		purchaseItem = itemId;
		purchaseListener = listener;
		activity.startActivityForResult(new Intent("com.android.vending.billing.PURCHASE").putExtra("ITEM_ID", itemId), requestCode);
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != purchaseRequestCode)
			return false;
		purchaseRequestCode = -1;
		purchaseListener.onIabFinished(resultCode == Activity.RESULT_OK && paid.contains(purchaseItem), purchaseItem);
		return true;
	}
}
