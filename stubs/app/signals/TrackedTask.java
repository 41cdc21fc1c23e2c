// Compile-only stand-in for Google Mobile Ads SDK internals (a named, monitored future): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package app.signals;

import java.util.concurrent.Executor;

public final class TrackedTask<A, B> implements AsyncResult<B> {
    public TrackedTask(Object request, String name, AsyncResult result) {
    }

    @Override
    public void addCallback(Runnable callback, Executor executor) {
        throw new UnsupportedOperationException();
    }
}
