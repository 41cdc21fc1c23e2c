// Stand-in for the device's Play Store billing service (Play Billing is not served). It answers
// "unpaid": a purchases query answers OK with no purchases; product-detail queries, buy intents
// and acknowledgements answer BILLING_UNAVAILABLE. Only a test may set other answers, through
// setTestAnswer(); nothing in the app calls it. A buy intent is never handed out.
package com.android.billingclient.api;

import android.os.Binder;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import e2.f_2;

public final class BillingService extends Binder {

    private static final int OK = 0;
    private static final int BILLING_UNAVAILABLE = 3;

    private static List<SkuDetails> products = new ArrayList<>();
    private static List<Purchase> owned = new ArrayList<>();

    /**
     * For tests only: the products that detail queries find (then answered OK) and the purchases
     * the user holds. Defaults: none (BILLING_UNAVAILABLE) and none.
     */
    public static void setTestAnswer(List<SkuDetails> skuDetails, List<Purchase> purchases) {
        products = new ArrayList<>(skuDetails);
        owned = new ArrayList<>(purchases);
    }

    public f_2 purchases(String type, List<Purchase> out) {
        out.addAll(owned);
        return result(OK);
    }

    public f_2 skuDetails(String type, List<String> skus, List<SkuDetails> out) {
        for (SkuDetails product : products) {
            if (skus.contains(product.b())) {
                out.add(product);
            }
        }
        return result(products.isEmpty() ? BILLING_UNAVAILABLE : OK);
    }

    public Bundle buyIntent(String type, SkuDetails sku, Bundle extras) {
        f_2 result = result(BILLING_UNAVAILABLE);
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", result.a);
        answer.putString("DEBUG_MESSAGE", result.b);
        return answer;
    }

    public f_2 acknowledge(String purchaseToken) {
        return result(BILLING_UNAVAILABLE);
    }

    private static f_2 result(int code) {
        return new f_2(code, code == OK ? "" : "Billing is not available (stand-in).");
    }
}
