// Compile-only stand-in for the ads SDK's media-player internals' shaded Guava (ImmutableList): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package app.signals;

import java.util.AbstractList;

public abstract class FrozenList<E> extends AbstractList<E> {
    public static final ItemIterator<Object> EMPTY_ITERATOR = null;
}
