// Stand-in for Play Billing's PurchasesUpdatedListener (not served) as BillingSetup names it:
// u = onPurchasesUpdated. e2.h_2, the spelling BuyZaltaRio implements, is the same listener.
package billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

import e2.f_2;

public interface PurchasesListener {

    void u(f_2 billingResult, List<Purchase> purchases);
}
