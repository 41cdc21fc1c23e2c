// Compile-only stand-in for Google Mobile Ads SDK internals (an AsyncFunction returning a given future): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package app.signals;

public final class FutureTransform implements AsyncTransform {
    public FutureTransform(AsyncResult next, int kind) {
    }
}
