// Stand-in for Cloud Firestore's executors (not served): b runs the app's listeners on the main
// thread.
package na;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class f_2 {

    public static final Executor b = command -> new Handler(Looper.getMainLooper()).post(command);

    private f_2() {
    }
}
