// Compile-only stand-in for ML Kit's remote-config client (an immutable map): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package proto;

import java.util.AbstractMap;

public abstract class FixedMap<K, V> extends AbstractMap<K, V> {
}
