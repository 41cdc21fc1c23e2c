// Compile-only stand-in for ML Kit's shaded protobuf-lite runtime (LazyField): only the unreached proto.MessageFieldSerializer uses it; nothing in the app
// calls it.
package proto;

public class LazyValue {
    public Object toValue() {
        throw new UnsupportedOperationException();
    }
}
