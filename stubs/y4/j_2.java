// Stand-in for Google Mobile Ads' FullScreenContentCallback (play-services-ads, not served;
// named as the code calls it). The ads stand-ins never show an ad, so it is never called.
package y4;

public abstract class j_2 {

    /**
     * onAdDismissedFullScreenContent.
     */
    public void a() {
    }

    /**
     * onAdFailedToShowFullScreenContent.
     */
    public void b(a_2 adError) {
    }

    /**
     * onAdShowedFullScreenContent.
     */
    public void c() {
    }
}
