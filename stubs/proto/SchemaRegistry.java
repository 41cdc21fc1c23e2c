// Compile-only stand-in for ML Kit's shaded protobuf-lite runtime (Protobuf, the schema registry): only the unreached proto.MessageBuilder uses it; nothing in the app
// calls it.
package proto;

public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();

    public Serializer schemaFor(Class<?> messageClass) {
        throw new UnsupportedOperationException();
    }
}
