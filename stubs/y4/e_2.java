// Stand-in for Google Mobile Ads' AdRequest and AdRequest.Builder (play-services-ads, not served;
// named as the code calls them): a request with no targeting.
package y4;

public class e_2 {

    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
