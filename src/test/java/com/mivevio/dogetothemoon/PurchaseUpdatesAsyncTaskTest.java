/*
 * Runs PurchaseUpdatesAsyncTask under Robolectric with stub responses that each grant "gold",
 * revoke "old" and carry offset "7", then checks the billing preferences after each run.
 */
package com.mivevio.dogetothemoon;

import static com.amazon.inapp.purchasing.PurchaseUpdatesResponse.PurchaseUpdatesRequestStatus.*;
import static org.junit.Assert.*;

import android.content.Context;

import com.amazon.inapp.purchasing.Offset;
import com.amazon.inapp.purchasing.PurchaseUpdatesResponse;
import com.amazon.inapp.purchasing.Receipt;

import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PurchaseUpdatesAsyncTaskTest {

	private boolean run(String user, PurchaseUpdatesResponse.PurchaseUpdatesRequestStatus status) throws Exception {
		// get() blocks until the task finishes and returns its boolean result.
		return new PurchaseUpdatesAsyncTask().execute(new PurchaseUpdatesResponse(user, status,
				Set.of(new Receipt("gold")), Set.of("old"), new Offset("7"), true)).get();
	}

	@Test
	public void appliesTheCurrentUsersResponse() throws Exception {
		var context = RuntimeEnvironment.getApplication();
		var prefs = context.getSharedPreferences("amazon-billing", Context.MODE_PRIVATE);
		// Sets the static instance and the current user "me".
		new AmazonBilling(context, "me");
		prefs.edit().putBoolean("old", true).commit();
		// A response for another user is ignored.
		assertFalse(run("other", SUCCESSFUL));
		assertEquals(Map.of("old", true), prefs.getAll());
		// A failed response still applies the revocation of "old", but not the receipt.
		assertFalse(run("me", FAILED));
		assertEquals(Map.of("old", false), prefs.getAll());
		assertTrue(run("me", SUCCESSFUL));
		// Only success records "gold" and stores the offset's string under "amazon-offset".
		assertEquals(Map.of("old", false, "gold", true, "amazon-offset", "7"), prefs.getAll());
		assertFalse(ShadowLog.getLogsForTag("yoyo").isEmpty());
	}
}
