// Compile-only stand-in for the ads SDK's media-player internals' shaded Guava (RegularImmutableList): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package app.signals;

public final class ArrayFrozenList {
    public static final FrozenList<Object> EMPTY = null;
}
