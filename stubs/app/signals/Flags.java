// Compile-only stand-in for Google Mobile Ads SDK internals (its flag keys): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package app.signals;

public final class Flags {
    public static final Object H5_EVENT_FUNCTION = null;
}
