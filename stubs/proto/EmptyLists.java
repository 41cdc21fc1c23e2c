// Compile-only stand-in for ML Kit's shaded protobuf-lite runtime (ProtobufArrayList.EMPTY_LIST): only the unreached proto messages use it; nothing in the app
// calls it.
package proto;

public final class EmptyLists {
    public static final ItemList EMPTY = null;
}
