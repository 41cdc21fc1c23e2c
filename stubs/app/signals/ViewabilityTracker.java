// Compile-only stand-in for Google Mobile Ads SDK internals (a viewability tracker): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package app.signals;

public final class ViewabilityTracker {
    public void start() {
        throw new UnsupportedOperationException();
    }
}
