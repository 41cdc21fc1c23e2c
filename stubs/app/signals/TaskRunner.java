// Compile-only stand-in for Google Mobile Ads SDK internals (a task runner and its executors): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package app.signals;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public class TaskRunner {
    public Executor executor;
    public ScheduledExecutorService scheduler;
    public Monitor monitor;

    public static final class Monitor {
        public void track(TrackedTask task) {
            throw new UnsupportedOperationException();
        }
    }
}
