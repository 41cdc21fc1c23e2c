// Compile-only stand-in for Google Mobile Ads SDK internals (an impression recorder): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package app.signals;

public final class EventRecorder {
    public void record() {
        throw new UnsupportedOperationException();
    }
}
