// Stand-in for Play Billing's product id entry of a details query (not served), spelled e2.n_2
// as the code builds it: a is the product id.
package e2;

public final class n_2 {

    public final String a;

    public n_2(String sku) {
        a = sku;
    }
}
