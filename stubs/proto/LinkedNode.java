// Compile-only stand-in for ML Kit's shaded Gson (LinkedTreeMap.Node): only the unreached proto.LinkedIterator and EntryIterator use it; nothing in the app
// calls it.
package proto;

public final class LinkedNode {
    public LinkedNode next;
    public Object value;
}
