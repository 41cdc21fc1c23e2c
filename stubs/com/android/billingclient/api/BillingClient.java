// Stand-in for Play Billing's BillingClient (not served). It answers "unpaid": it connects (the
// setup listener gets OK), reports no purchases, and answers product-detail queries, purchase
// flows and acknowledgements with BILLING_UNAVAILABLE. Listeners are called on the main thread.
// Only a test may set other answers, through setTestAnswer(); nothing in the app calls it.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import e2.d_2;
import e2.f_2;
import e2.h_2;

public class BillingClient {

    public static final class SkuType {
        public static final String SUBS = "subs";
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int BILLING_UNAVAILABLE = 3;
    }

    public static final class Builder {
        private h_2 listener;

        public Builder setListener(h_2 listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private static int answerCode = BillingResponseCode.BILLING_UNAVAILABLE;
    private static List<SkuDetails> answerSkus = new ArrayList<>();
    private static List<Purchase> answerPurchases = new ArrayList<>();

    /**
     * For tests only: the code that product queries, purchase flows and acknowledgements answer
     * with, the products a query gets when that code is OK, and the purchases the app owns (a
     * purchase flow with code OK delivers them too). Defaults: BILLING_UNAVAILABLE, none, none.
     */
    public static void setTestAnswer(int code, List<SkuDetails> skus, List<Purchase> purchases) {
        answerCode = code;
        answerSkus = new ArrayList<>(skus);
        answerPurchases = new ArrayList<>(purchases);
    }

    private final h_2 purchasesListener;
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(h_2 purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(d_2 listener) {
        ready = true;
        mainThread.post(() -> listener.a(result(BillingResponseCode.OK)));
    }

    public void endConnection() {
        ready = false;
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        List<Purchase> purchases = new ArrayList<>(answerPurchases);
        mainThread.post(() -> listener.onQueryPurchasesResponse(result(ready
                ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED), purchases));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        f_2 result = result(ready ? answerCode : BillingResponseCode.SERVICE_DISCONNECTED);
        List<SkuDetails> skus = new ArrayList<>();
        for (SkuDetails sku : answerSkus) {
            if (result.a == BillingResponseCode.OK && params.skus.contains(sku.getSku())) {
                skus.add(sku);
            }
        }
        mainThread.post(() -> listener.onSkuDetailsResponse(result, skus));
    }

    public f_2 launchBillingFlow(Activity activity, BillingFlowParams params) {
        f_2 result = result(ready ? answerCode : BillingResponseCode.SERVICE_DISCONNECTED);
        List<Purchase> purchases = result.a == BillingResponseCode.OK ? new ArrayList<>(answerPurchases) : null;
        mainThread.post(() -> purchasesListener.u(result, purchases));
        return result;
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params,
            AcknowledgePurchaseResponseListener listener) {
        f_2 result = result(ready ? answerCode : BillingResponseCode.SERVICE_DISCONNECTED);
        mainThread.post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    private static f_2 result(int code) {
        return new f_2(code, code == BillingResponseCode.OK ? "" : "Billing is not available (stand-in).");
    }
}
