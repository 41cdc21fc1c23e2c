// Compile-only stand-in for ML Kit's shaded Gson (LinkedTreeMap.EntrySet: the map it views): used only by the unreached proto.EntryIterator; nothing in the app calls it.
package app.signals;

public final class IteratorSource {
    public Object map;
}
