/*
 * Covers in-app purchase: initInGamePurchase sets up billing, and the item id starts the purchase
 * screen, whose result goes back to the activity. IabHelper.markPaid decides whether the item
 * counts as paid. A paid item stays reported until completePurchase clears it.
 */
package com.galridex.gameengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.android.vending.billing.IabHelper;

import org.junit.Test;

public class PurchaseTest extends GameCase {
	/** Buys the item; the purchase screen answers OK, and billing decides whether it was paid. */
	private void buy(String itemId) {
		CommonFunction.initInGamePurchase("service-key");
		CommonFunction.setIGPItemID(itemId);
		// The first setIGPItemID starts nothing; only a second call for the same id opens the
		// purchase screen, which is why buy sets it twice.
		assertNull(started());
		CommonFunction.setIGPItemID(itemId);
		Intent purchase = started();
		assertEquals(itemId, purchase.getStringExtra("ITEM_ID"));
		shadowOf(activity).receiveResult(purchase, Activity.RESULT_OK, new Intent());
	}

	@Test
	public void unpaidPurchaseIsNotPaid() {
		buy("gems_100");
		assertFalse(CommonFunction.isPaymentProduct());
	}

	@Test
	public void paidPurchaseIsConsumedAndReported() {
		IabHelper.markPaid("gems_500");
		buy("gems_500");
		assertTrue(CommonFunction.isPaymentProduct());
		assertEquals("gems_500", CommonFunction.getPaymentProductByItemID());
		CommonFunction.completePurchase();
		assertFalse(CommonFunction.isPaymentProduct());
		assertEquals("", CommonFunction.getPaymentProductByItemID());
	}

	@Test
	public void itemStillOwnedAtSetupIsConsumedAndReported() {
		IabHelper.markPaid("coins_10");
		// The item is added before setup, and idle lets the work setup queued run, so an item that
		// is already paid is reported without any purchase screen.
		CommonFunction.addInGamePurchaseItem("coins_10");
		CommonFunction.initInGamePurchase("service-key");
		idle();
		assertTrue(CommonFunction.isPaymentProduct());
		assertEquals("coins_10", CommonFunction.getPaymentProductByItemID());
	}
}
