// Stand-in for Google Mobile Ads' rewarded-ad service (play-services-ads, not served; named
// as the code calls it): a load never gets an ad; it answers "no fill" once, on the main thread.
package app.signals;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import y4.k_2;

public class v00 {

    /**
     * Loads a rewarded ad for the request and tells the callback.
     */
    public void Y0(gm request, final f10 callback) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> callback.a(new k_2(k_2.NO_FILL, "No fill.")));
    }
}
