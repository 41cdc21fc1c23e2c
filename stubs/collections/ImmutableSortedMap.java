// Compile-only stand-in for Firebase database collection's ImmutableSortedMap (get): only the unreached ActionTask uses it; nothing in the app
// calls it.
package collections;

public final class ImmutableSortedMap {
    public Object get(Object key) {
        throw new UnsupportedOperationException();
    }
}
