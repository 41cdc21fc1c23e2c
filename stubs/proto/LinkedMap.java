// Compile-only stand-in for ML Kit's shaded Gson (LinkedTreeMap): only the unreached proto.LinkedIterator and EntryIterator use it; nothing in the app
// calls it.
package proto;

public final class LinkedMap {
    public LinkedNode header;
    public int modCount;

    public void removeNode(LinkedNode node, boolean unlink) {
        throw new UnsupportedOperationException();
    }
}
