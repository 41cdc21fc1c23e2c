// Stand-in for Play Billing's BillingClientStateListener (not served), spelled e2.d_2 as the code
// implements it: a = onBillingSetupFinished, b = onBillingServiceDisconnected. BillingSetup takes
// it as billing.SetupListener, the same listener under its other name.
package e2;

import billing.SetupListener;

public interface d_2 extends SetupListener {

    void a(f_2 billingResult);

    void b();

    @Override
    default void onSetupFinished(f_2 billingResult) {
        a(billingResult);
    }
}
