// Compile-only stand-in for Google Mobile Ads SDK internals (its logger): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package util;

public final class AdsLog {
    public static void warn(String message) {
        throw new UnsupportedOperationException();
    }
}
