// Stand-in for Google Mobile Ads' settings manager behind MobileAds.initialize (play-services-ads, not
// served; named as the code calls it): MainActivity.setPlusActive initialises the ads
// through it. No ads are served, so initialising does nothing but leave the started flag d set.
package app.signals;

import android.content.Context;
import android.os.RemoteException;

import h6.b_2;

public class jm {

    private static jm instance;

    /**
     * Lock held while initialising.
     */
    public final Object b = new Object();

    /**
     * The ads service's settings, made by c(Context).
     */
    public SettingsService c;

    /**
     * Initialisation has started.
     */
    public boolean d;

    /**
     * Initialisation has finished.
     */
    public boolean e_4;

    /**
     * Initialisation status, set by the caller when initialisation is unavailable.
     */
    public dw0 g;

    /**
     * getInstance.
     */
    public static synchronized jm a() {
        if (instance == null) {
            instance = new jm();
        }
        return instance;
    }

    /**
     * getVersionString: the stand-in's version.
     */
    public String b() {
        return "0.0.0";
    }

    /**
     * Makes the settings service c once.
     */
    public void c(Context context) {
        if (c == null) {
            c = new SettingsService();
        }
    }

    /**
     * The ads service's settings: there is no service, so each call does nothing.
     */
    public static class SettingsService {

        public void j4(qv adapterCreator) throws RemoteException {
        }

        /**
         * initialize.
         */
        public void c() throws RemoteException {
        }

        public void A1(String appId, b_2<?> context) throws RemoteException {
        }
    }
}
