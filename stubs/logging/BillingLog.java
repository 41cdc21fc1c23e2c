// Stand-in for Play Billing's logger (not served), as BillingSetup names it.
package logging;

import android.util.Log;

public final class BillingLog {

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
