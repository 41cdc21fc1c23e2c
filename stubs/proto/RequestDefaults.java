// Compile-only stand-in for ML Kit's remote-config client (its custom request headers): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package proto;

public final class RequestDefaults {
    public static final FixedMap<Object, Object> CUSTOM_HEADERS = null;
}
