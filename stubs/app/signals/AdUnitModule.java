// Compile-only stand-in for Google Mobile Ads SDK internals (the ad unit module): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package app.signals;

public final class AdUnitModule {
    public AdUnitModule(String adUnitId) {
    }
}
