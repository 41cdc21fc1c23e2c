// Stand-in for Play Billing's Purchase (not served): a purchase from its JSON
// ({"productId", "purchaseToken", "purchaseState", "acknowledged", ...}). The code reads the
// fields a (the JSON text) and c (the parsed object) directly.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {

    public final String a;
    public final JSONObject c;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        a = jsonPurchaseInfo;
        c = new JSONObject(jsonPurchaseInfo);
    }
}
