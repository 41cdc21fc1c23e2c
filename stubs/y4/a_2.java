// Stand-in for Google Mobile Ads' AdError (play-services-ads, not served; named as the code
// calls it): field a is the code, b the message.
package y4;

public class a_2 {

    public final int a;
    public final String b;

    public a_2(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
