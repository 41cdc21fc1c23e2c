// Stand-in for Google Mobile Ads' flags (play-services-ads, not served; named as the code
// calls it): MainActivity.setPlusActive reads j3, whether initialising is available (it is: the
// stand-in's initialising does nothing that can be unavailable).
package app.signals;

import android.content.Context;

public class on {

    public static final in<Boolean> j3 = new in<>(Boolean.TRUE);

    /**
     * Loads the flags: none are served, each keeps its default.
     */
    public static void a(Context context) {
    }
}
