// Stand-in for Google Mobile Ads' AdSize (play-services-ads, not served; named as the code
// calls it).
package y4;

import android.content.Context;

public class f_2 {

    private final int width;
    private final int height;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * getCurrentOrientationAnchoredAdaptiveBannerAdSize: the given width in dp; the height is 15 % of
     * the screen height, at least 50 dp and at most 90 dp.
     */
    public static f_2 a(Context context, int width) {
        int screenHeight = context.getResources().getConfiguration().screenHeightDp;
        return new f_2(width, Math.max(50, Math.min(90, Math.round(screenHeight * 0.15f))));
    }
}
