// Compile-only stand-in for Google Mobile Ads SDK internals (a future callback): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package app.signals;

public final class CallbackRunner implements Runnable {
    public CallbackRunner(Object source, Object target) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
