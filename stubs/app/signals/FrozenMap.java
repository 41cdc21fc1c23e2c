// Compile-only stand-in for the ads SDK's media-player internals' shaded Guava (ImmutableMap): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package app.signals;

import java.util.AbstractMap;

public abstract class FrozenMap<K, V> extends AbstractMap<K, V> {
}
