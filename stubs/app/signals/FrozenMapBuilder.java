// Compile-only stand-in for the ads SDK's media-player internals' shaded Guava (ImmutableMap.Builder): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package app.signals;

public final class FrozenMapBuilder<K, V> {
    public FrozenMapBuilder(int expectedSize) {
    }

    public FrozenMapBuilder<K, V> put(K key, V value) {
        throw new UnsupportedOperationException();
    }

    public FrozenMap<K, V> build() {
        throw new UnsupportedOperationException();
    }
}
