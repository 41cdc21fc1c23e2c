// Compile-only stand-in for Google Mobile Ads SDK internals (an ad loader): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package app.signals;

public interface AdLoader {
    AsyncResult loadAd(AdRequestContext requestContext, ComponentFactory factory, Object extra);

    Object getResult();
}
