/*
 * Process-wide logger that writes to Logcat only when the "logging_enabled" default preference was
 * true at creation. Every tag gets the "SWLog: " prefix.
 */
package app.billing;

import android.content.Context;
import android.util.Log;

public class Logger2 {

    private static final String PREFIX = "SWLog: ";

    private static final String LOGGING_ENABLED = "logging_enabled";

    /**
     * Read once in the constructor; later changes to the preference are not seen unless this field
     * is set directly.
     */
    public boolean enabled;

    public static Logger2 instance = null;

    public Logger2(Context context) {
        this.enabled = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context).getBoolean(LOGGING_ENABLED, false);
    }

    /**
     * The first caller's context creates the single instance, and contexts passed on later calls
     * are ignored.
     */
    public static Logger2 getInstance(Context context) {
        if(instance == null) {
            Logger2.instance = new Logger2(context);
        }
        return instance;
    }

    public void logError(String tag, String message) {
        if(enabled) {
            Log.e(PREFIX + tag, message);
        }

    }

    public void logInfo(String tag, String message) {
        if(enabled) {
            Log.i(PREFIX + tag, message);
        }
    }
}
