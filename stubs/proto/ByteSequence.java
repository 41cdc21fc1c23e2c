// Compile-only stand-in for ML Kit's shaded protobuf-lite runtime (ByteString): only the unreached proto.ByteSourceIterator uses it; nothing in the app
// calls it.
package proto;

public abstract class ByteSequence {
    public abstract int size();

    public abstract byte byteAt(int index);
}
