// Stand-in for Google Mobile Ads' InterstitialAd (play-services-ads, not served; named as
// the code calls it): a load never gets an ad; it answers "no fill" once, on the main thread.
package g5;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import y4.e_2;
import y4.j_2;
import y4.k_2;

public abstract class a_2 {

    /**
     * load.
     */
    public static void a(Context context, String adUnitId, e_2 adRequest, final b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.a(new k_2(k_2.NO_FILL, "No fill.")));
    }

    /**
     * setFullScreenContentCallback.
     */
    public abstract void b(j_2 fullScreenContentCallback);

    /**
     * show.
     */
    public abstract void d(Activity activity);
}
