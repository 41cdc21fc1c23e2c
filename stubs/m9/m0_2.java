// Compile-only stand-in for Crashlytics' common executors: only the unreached TaskHandler uses it; nothing in the app
// calls it.
package m9;

import java.util.concurrent.ExecutorService;

public final class m0_2 {
    public static ExecutorService a;
}
