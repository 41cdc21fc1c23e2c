// Stand-in for Cloud Firestore's order-by of a query (not served): the field b it orders by.
// The app orders no query, so a0_2's list of them stays empty.
package ha;

public final class OrderBy {

    public ja.i_2 b;
}
