// Compile-only stand-in for Google Mobile Ads SDK internals (an ad event dispatcher): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package app.signals;

public final class EventDispatcher {
    public void dispatch(Action action) {
        throw new UnsupportedOperationException();
    }

    public interface Action {
        void run(AdEventListener listener);
    }
}
