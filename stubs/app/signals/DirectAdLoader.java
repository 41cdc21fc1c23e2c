// Compile-only stand-in for Google Mobile Ads SDK internals (a loader that starts a loaded component): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package app.signals;

public abstract class DirectAdLoader implements AdLoader {
    public AsyncResult start(AdRequestContext requestContext, Object unused, AdComponent component) {
        throw new UnsupportedOperationException();
    }
}
