// Compile-only stand-in for Google Mobile Ads SDK internals (ListenableFuture): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package app.signals;

import java.util.concurrent.Executor;

public interface AsyncResult<T> {
    void addCallback(Runnable callback, Executor executor);
}
