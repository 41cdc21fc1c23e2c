// Stand-in for a Google Mobile Ads internal set up before initialising (play-services-ads, not served;
// named as the code calls it): MainActivity.setPlusActive makes the one instance t and calls
// y; no ads are served, so it does nothing.
package app.signals;

import android.content.Context;

public class xb0 {

    public static xb0 t;

    public xb0(int kind) {
    }

    public void y(Context context, String appId) {
    }
}
