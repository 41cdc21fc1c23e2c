// Stand-in for Play Billing's BillingClientStateListener (not served) as BillingSetup names it:
// onSetupFinished gets the connection's result. e2.d_2, the spelling the listeners implement,
// is the same listener.
package billing;

import e2.f_2;

public interface SetupListener {

    void onSetupFinished(f_2 billingResult);
}
