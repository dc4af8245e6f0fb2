// Stand-in for Amazon's SDK: no appstore answers it.
package com.amazon.inapp.purchasing;

public class PurchasingManager {

	/**
	 * Does nothing here, unlike the SDK, which sends a request to the appstore.
	 */
	public static void initiatePurchaseUpdatesRequest(Offset offset) {
	}
}
