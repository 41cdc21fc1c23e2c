// Stand-in for Firebase Dynamic Links' DynamicLinkData (firebase-dynamic-links, not served;
// named as the code calls it): field s is the deep link (getLink()).
package z9;

public class a_2 {

    public final String s;

    public a_2(String s) {
        this.s = s;
    }
}
