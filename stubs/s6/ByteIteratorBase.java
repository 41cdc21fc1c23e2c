// Compile-only stand-in for ML Kit's shaded protobuf-lite runtime (ByteString.AbstractByteIterator): used only by the unreached proto.ByteSourceIterator; nothing in the app calls it.
package s6;

public abstract class ByteIteratorBase {
    public ByteIteratorBase(int kind) {
    }

    public abstract boolean hasNext();

    public abstract byte nextByte();
}
