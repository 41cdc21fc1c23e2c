// Stand-in for Play Billing's purchases request (not served), spelled c_2 as the code builds it:
// asks the client's service for the purchases of a type and hands the answer to the listener.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import e2.f_2;

public final class c_2 implements Callable<Void> {

    private final BillingClientImpl client;
    private final String type;
    private final PurchasesResponseListener listener;

    public c_2(BillingClientImpl client, String type, PurchasesResponseListener listener) {
        this.client = client;
        this.type = type;
        this.listener = listener;
    }

    @Override
    public Void call() {
        List<Purchase> purchases = new ArrayList<>();
        f_2 result = client.f.purchases(type, purchases);
        listener.a(result, purchases);
        return null;
    }
}
