// Stand-in for Google Mobile Ads' client logger (play-services-ads, not served; named as the
// code calls it): writes to the Android log.
package e;

import android.util.Log;

public class c_2 {

    public static void t(String message) {
        Log.i("Ads", message);
    }

    public static void x(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void z(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
