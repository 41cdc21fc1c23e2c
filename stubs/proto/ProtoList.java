// Compile-only stand-in for ML Kit's shaded protobuf-lite runtime (Internal.ProtobufList): only the unreached proto messages use it; nothing in the app
// calls it.
package proto;

import java.util.List;

public interface ProtoList<E> extends List<E> {
    boolean isMutable();

    ProtoList<E> mutableCopyWithCapacity(int capacity);
}
