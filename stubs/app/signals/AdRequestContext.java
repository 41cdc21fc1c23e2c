// Compile-only stand-in for Google Mobile Ads SDK internals (an ad request's context): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package app.signals;

public final class AdRequestContext {
    public Object spec;
}
