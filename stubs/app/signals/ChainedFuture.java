// Compile-only stand-in for Google Mobile Ads SDK internals (FluentFuture.from): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package app.signals;

public final class ChainedFuture {
    public static AsyncResult wrap(Object future) {
        throw new UnsupportedOperationException();
    }
}
