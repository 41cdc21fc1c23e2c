// Stand-in for Play Billing's SkuDetailsResponseListener (not served).
package com.android.billingclient.api;

import java.util.List;

import e2.f_2;

public interface SkuDetailsResponseListener {

    void onSkuDetailsResponse(f_2 billingResult, List<SkuDetails> skuDetailsList);
}
