// Stand-in for Play Billing's PurchasesUpdatedListener (not served), spelled e2.h_2 as the code
// implements it: u = onPurchasesUpdated (declared by billing.PurchasesListener, its other name).
package e2;

import billing.PurchasesListener;

public interface h_2 extends PurchasesListener {
}
