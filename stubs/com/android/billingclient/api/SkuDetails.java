// Stand-in for Play Billing's SkuDetails (not served): a product's details from its JSON
// ({"productId", "type", "price", "packageName", ...}), read as the code reads them: field a the
// JSON text, b the parsed object; a() the price, b() the product id, c() the type, d() the package.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {

    public final String a;
    public final JSONObject b;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        a = jsonSkuDetails;
        b = new JSONObject(jsonSkuDetails);
    }

    public String a() {
        return b.optString("price");
    }

    public String b() {
        return b.optString("productId");
    }

    public String c() {
        return b.optString("type");
    }

    public String d() {
        return b.optString("packageName");
    }
}
