// Stand-in for Google Mobile Ads' rewarded-ad load listener (play-services-ads, not served; named
// as the code calls it): passes the ads service's (v00) answer on to the app's load callback.
package app.signals;

import m5.b_2;

import y4.k_2;

public class f10 {

    private final b_2 loadCallback;

    public f10(b_2 loadCallback, e10 rewardedAd) {
        this.loadCallback = loadCallback;
    }

    /**
     * The ad failed to load.
     */
    public void a(k_2 loadAdError) {
        loadCallback.a(loadAdError);
    }
}
