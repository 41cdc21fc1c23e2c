// Stand-in for Play Billing's PurchasesResponseListener (not served): a = onQueryPurchasesResponse,
// as the code calls it.
package com.android.billingclient.api;

import java.util.List;

import e2.f_2;

public interface PurchasesResponseListener {

    void a(f_2 billingResult, List<Purchase> purchases);
}
