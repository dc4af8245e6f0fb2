/*
 * Records owned Amazon SKUs as true and revoked ones as false in the private preferences file
 * "amazon-billing". The constructor stores itself in a static field that the static accessors
 * read, so one must be built before those are called.
 */
package com.mivevio.dogetothemoon;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.amazon.inapp.purchasing.Receipt;

public class AmazonBilling {

	private static AmazonBilling instance;

	private SharedPreferences prefs;
	private String userId;

	public AmazonBilling(Context context, String userId) {
		prefs = context.getSharedPreferences("amazon-billing", Context.MODE_PRIVATE);
		this.userId = userId;
		instance = this;
	}

	public static AmazonBilling Instance() {
		return instance;
	}

	public static Editor getSharedPreferencesEditor() {
		return instance.prefs.edit();
	}

	public static String getCurrentUser() {
		return instance.userId;
	}

	public void processReceiptUpdate(Receipt r) {
		prefs.edit().putBoolean(r.getSku(), true).commit();
	}

	public void revokeCatalogItem(String sku) {
		// The key stays in the file with false rather than being removed.
		prefs.edit().putBoolean(sku, false).commit();
	}
}
