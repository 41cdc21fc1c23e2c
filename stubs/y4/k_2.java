// Stand-in for Google Mobile Ads' LoadAdError (play-services-ads, not served; named as the
// code calls it): why an ad did not load.
package y4;

public class k_2 extends a_2 {

    /**
     * AdRequest.ERROR_CODE_NO_FILL: no ad was served. The ads stand-ins answer every load with it.
     */
    public static final int NO_FILL = 3;

    public k_2(int a, String b) {
        super(a, b);
    }
}
