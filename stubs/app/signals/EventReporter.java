// Compile-only stand-in for Google Mobile Ads SDK internals (an impression reporter): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package app.signals;

public final class EventReporter {
    public void report() {
        throw new UnsupportedOperationException();
    }
}
