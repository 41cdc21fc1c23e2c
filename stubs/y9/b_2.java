// Stand-in for Firebase Dynamic Links' PendingDynamicLinkData (firebase-dynamic-links, not served;
// named as the code calls it): the link that opened the app.
package y9;

public class b_2 {

    public final z9.a_2 a;

    public b_2(z9.a_2 a) {
        this.a = a;
    }
}
