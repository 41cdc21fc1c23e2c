// Stand-in for Play Billing's BillingClient (not served): the type the code declares. a_2 is its
// other spelling and BillingClientImpl (created as b_2) the client. The stand-in answers
// "unpaid": see BillingService.
package com.android.billingclient.api;

public abstract class BillingClient {
}
