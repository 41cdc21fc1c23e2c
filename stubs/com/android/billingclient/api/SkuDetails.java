// Stand-in for Play Billing's SkuDetails (not served): a product's details from its JSON
// ({"productId", "price", ...}); a() is the code's spelling of getPrice().
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {

    private final JSONObject json;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        json = new JSONObject(jsonSkuDetails);
    }

    public String getSku() {
        return json.optString("productId");
    }

    /** The price text (getPrice()). */
    public String a() {
        return json.optString("price");
    }
}
