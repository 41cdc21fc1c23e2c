// Compile-only stand-in for the ads SDK's media-player internals (C.UUID_NIL): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package app.signals;

import java.util.UUID;

public final class Identifiers {
    public static final UUID DEFAULT_UUID = null;
}
