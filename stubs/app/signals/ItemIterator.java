// Compile-only stand-in for the ads SDK's media-player internals' shaded Guava (UnmodifiableListIterator): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package app.signals;

public final class ItemIterator<T> {
}
