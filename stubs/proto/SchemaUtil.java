// Compile-only stand-in for ML Kit's shaded protobuf-lite runtime (SchemaUtil): only the unreached proto.MessageFieldSerializer uses it; nothing in the app
// calls it.
package proto;

public final class SchemaUtil {
    public static final Class<?> MESSAGE_CLASS = null;

    public static void mergeExtensions(ExtensionSchema<?> schema, Object message, Object other) {
        throw new UnsupportedOperationException();
    }
}
