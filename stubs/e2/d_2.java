// Stand-in for Play Billing's BillingClientStateListener (not served), spelled e2.d_2 as the code
// implements it: a = onBillingSetupFinished, b = onBillingServiceDisconnected.
package e2;

public interface d_2 {

    void a(f_2 billingResult);

    void b();
}
