// Compile-only stand-in for Google Mobile Ads SDK internals (an ad event listener): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package app.signals;

public interface AdEventListener {
    void onAdEvent();
}
