// Compile-only stand-in for ML Kit's shaded protobuf-lite runtime (Writer): only the unreached proto.MessageFieldSerializer, FieldSchema and ExtensionSchema use it; nothing in the app
// calls it.
package proto;

public final class CodedWriter {
    public void writeField(int fieldNumber, Object value) {
        throw new UnsupportedOperationException();
    }
}
