// Compile-only stand-in for Google Mobile Ads SDK internals (its client flags): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package app.signals;

import java.util.Map;

public final class ClientSettings {
    public static ClientSettings instance;
    public Map<Object, String> flags;
}
