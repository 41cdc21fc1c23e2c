// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (play-services-ads, not served;
// named as the code calls it).
package g5;

import y4.k_2;

public abstract class b_2 {

    /**
     * onAdFailedToLoad.
     */
    public void a(k_2 loadAdError) {
    }

    /**
     * onAdLoaded.
     */
    public void b(Object ad) {
    }
}
