// Compile-only stand-in for the ads SDK's media-player internals (MediaMetadata): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package app.signals;

public final class ItemMetadata {
    public static final ItemMetadata EMPTY = null;
}
