// Compile-only stand-in for the ads SDK's media-player internals' shaded Guava (RegularImmutableMap): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package app.signals;

public final class ArrayFrozenMap {
    public static final FrozenMap<Object, Object> EMPTY = null;
}
