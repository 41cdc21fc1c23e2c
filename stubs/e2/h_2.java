// Stand-in for Play Billing's PurchasesUpdatedListener (not served), spelled e2.h_2 as the code
// implements it: u = onPurchasesUpdated.
package e2;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface h_2 {

    void u(f_2 billingResult, List<Purchase> purchases);
}
