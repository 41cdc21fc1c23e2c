// Stand-in for Play Billing's internal logging and response helpers (not served), spelled x6.a_2
// as the code calls them: e logs, f warns, a and d read a service answer's code and message.
package x6;

import android.os.Bundle;
import android.util.Log;

public final class a_2 {

    public static int a(Bundle answer, String tag) {
        return answer.getInt("RESPONSE_CODE");
    }

    public static String d(Bundle answer, String tag) {
        return answer.getString("DEBUG_MESSAGE", "");
    }

    public static void e(String tag, String message) {
        Log.v(tag, message);
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }
}
