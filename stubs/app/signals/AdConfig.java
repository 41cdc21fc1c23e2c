// Compile-only stand-in for Google Mobile Ads SDK internals (an ad's configuration): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package app.signals;

public final class AdConfig {
    public RequestParams params;
    public String adUnitId;
    public ExtraParams extras;
}
