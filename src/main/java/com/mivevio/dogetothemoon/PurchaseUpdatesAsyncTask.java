package com.mivevio.dogetothemoon;

import android.content.SharedPreferences.Editor;
import android.os.AsyncTask;
import android.util.Log;

import com.amazon.inapp.purchasing.Offset;
import com.amazon.inapp.purchasing.PurchaseUpdatesResponse;
import com.amazon.inapp.purchasing.PurchasingManager;
import com.amazon.inapp.purchasing.Receipt;

import java.util.Set;

/**
 * Processes a purchase updates response: revokes revoked SKUs, applies receipts,
 * stores the new offset and requests further updates if there are more.
 */
public class PurchaseUpdatesAsyncTask extends AsyncTask<PurchaseUpdatesResponse, Void, Boolean> {

	@Override
	protected Boolean doInBackground(PurchaseUpdatesResponse... params) {
		
		// Only the first response is handled
		PurchaseUpdatesResponse response = params[0];
		
		Editor e = AmazonBilling.getSharedPreferencesEditor();
		
		// Ignore responses that belong to a different user than the current one
		String currentUserID = AmazonBilling.getCurrentUser();
		// A mismatch returns before any revocation, receipt or offset change is applied.
		if (!response.getUserId().equals(currentUserID)) {
			return false;
		}
		
		// Revocations are applied before the status check, so they take effect even when the
		// request failed.
		Set<String> revokedSkus = response.getRevokedSkus();
		for (String s : revokedSkus) {
			AmazonBilling.Instance().revokeCatalogItem(s);
		}
		
		PurchaseUpdatesResponse.PurchaseUpdatesRequestStatus status = response.getPurchaseUpdatesRequestStatus();
		switch (status) {
		
		case SUCCESSFUL:   // Success. You can handle the list of receipts returned.
			break;
		case FAILED: // Failure.
			return false;
		default:
			return false;
		}
		
		for (Receipt r : response.getReceipts()) {
			AmazonBilling.Instance().processReceiptUpdate(r);
		}
		
		// Persist the offset so the next request continues from here
		Offset current = response.getOffset();
		// The offset is only stored after a successful response, so a failed request leaves the
		// previous offset for the next one.
		e.putString("amazon-offset", current.toString());
		e.commit();
		if (response.isMore()) {
			Log.i("yoyo", "AMAZON-BILLING: Initiating Another Purchase Updates with offset " + current);
			// The next page is requested from the offset just stored.
			PurchasingManager.initiatePurchaseUpdatesRequest(current);
		}
		
		return true;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
	}
}
