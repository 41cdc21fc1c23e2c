// Stand-in for an analytics SDK (likely Firebase Analytics; not served; named as the code
// calls it, also for the spelling signals.StartupTask): it only reports, to the log, the event codes
// and the language pair that the app sends; nothing reads them back.
package app.signals;

import android.content.Context;
import android.util.Log;

public class x5_2 {

    private static final String TAG = "Analytics";

    /**
     * Every caller passes kind 7.
     */
    public x5_2(Context context, int kind) {
    }

    /**
     * Logs an event by its code (2 category created, 3 rewarded ad requested, 4 rewarded ad failed
     * to show, 7 feedback opened).
     */
    public void a(int event) {
        Log.i(TAG, "event " + event);
    }

    public void saveLanguagePair(String learnLanguage, String motherLanguage) {
        Log.i(TAG, "language pair: learn " + learnLanguage + ", mother " + motherLanguage);
    }
}
