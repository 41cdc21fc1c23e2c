// Stand-in for Play Billing's AcknowledgePurchaseResponseListener (not served).
package com.android.billingclient.api;

import e2.f_2;

public interface AcknowledgePurchaseResponseListener {

    void onAcknowledgePurchaseResponse(f_2 billingResult);
}
