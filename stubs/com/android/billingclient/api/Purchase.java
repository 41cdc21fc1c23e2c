// Stand-in for Play Billing's Purchase (not served): a purchase from its JSON
// ({"productId", "purchaseToken", "purchaseState", "acknowledged", ...}). The code reads the
// fields a (the JSON text) and c (the parsed object) directly.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }

    public final String a;
    public final JSONObject c;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        a = jsonPurchaseInfo;
        c = new JSONObject(jsonPurchaseInfo);
    }

    /** The JSON's purchaseState 4 is a pending purchase, anything else a completed one. */
    public int getPurchaseState() {
        return c.optInt("purchaseState", 1) != 4 ? PurchaseState.PURCHASED : PurchaseState.PENDING;
    }
}
