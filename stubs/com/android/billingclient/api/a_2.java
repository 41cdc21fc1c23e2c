// Stand-in for Play Billing's BillingClient (not served), spelled a_2 as BillingSetup declares it.
package com.android.billingclient.api;

public abstract class a_2 extends BillingClient {
}
