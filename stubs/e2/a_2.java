// Stand-in for Play Billing's AcknowledgePurchaseParams (not served), spelled e2.a_2 as the code
// fills it: a is the purchase token.
package e2;

public final class a_2 {

    public String a;
}
