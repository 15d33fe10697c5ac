/*
 * Wraps one IabHelper. items lists the item ids to check, init creates the helper, and startSetUp
 * must succeed before PayItemByGooglePlay will start a purchase. Each successful or leftover
 * purchase goes through consume, which records the item in paymentItem and itemName for the game
 * to poll. onActivityResult must be forwarded so the helper can finish a purchase flow.
 */
package com.galridex.gameengine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.vending.billing.IabHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Google Play in-app billing: buys the listed items and consumes each purchase, after which
 * PaymentItem() is true and MyItemName() names the item until reSetPaymentItem().
 */
public class InGamePurchase {
	private static final String TAG = "InGamePurchase";
	/**
	 * Request code under which the purchase screen's result comes back to onActivityResult.
	 */
	private static final int PURCHASE_REQUEST = 10001;
	private final List<String> items = new ArrayList<String>();
	private Context context;
	private IabHelper helper;
	/**
	 * Set from each setup result. While false, purchases are refused.
	 */
	private boolean setUp;
	private boolean paymentItem;
	private String itemName = "";

	public void addInGamePurchaseItem(String itemId) {
		items.add(itemId);
	}

	public void init(Context c, String serviceKey) {
		context = c;
		helper = new IabHelper(c, serviceKey);
	}

	public void startSetUp() {
		helper.startSetup(new IabHelper.OnIabFinishedListener() {
			public void onIabFinished(boolean success, String itemId) {
				setUp = success;
				if (!success) {
					Log.d(TAG, "billing setup failed");
					return;
				}
				// An item still owned is a purchase that was interrupted before it was consumed.
				for (String owned : helper.queryOwnedItems(items))
					consume(owned);
			}
		});
	}

	public void PayItemByGooglePlay(String itemId) {
		if (!setUp) {
			Log.d(TAG, "billing is not set up yet: purchase of " + itemId + " refused");
			return;
		}
		// context must be an Activity, or the cast fails.
		helper.launchPurchaseFlow((Activity) context, itemId, PURCHASE_REQUEST, new IabHelper.OnIabFinishedListener() {
			public void onIabFinished(boolean success, String id) {
				if (success)
					consume(id);
				else
					Log.d(TAG, "purchase of " + id + " cancelled or failed");
			}
		});
	}

	/**
	 * Records only the latest item: if startSetUp consumes two leftover items, itemName holds the
	 * second.
	 */
	private void consume(String itemId) {
		helper.consume(itemId);
		paymentItem = true;
		itemName = itemId;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (helper != null)
			helper.handleActivityResult(requestCode, resultCode, data);
	}

	public boolean PaymentItem() {
		return paymentItem;
	}

	public String MyItemName() {
		return itemName;
	}

	/**
	 * Clears both values, so PaymentItem() stays false until the next consume.
	 */
	public void reSetPaymentItem() {
		paymentItem = false;
		itemName = "";
	}
}
