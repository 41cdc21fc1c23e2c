// Compile-only stand-in for ML Kit's shaded protobuf-lite runtime (an Internal.ListAdapter.Converter): only the unreached proto.SettingsMessage uses it; nothing in the app
// calls it.
package proto;

public final class ValueConverter implements Converter {
    public ValueConverter(int kind) {
    }

    @Override
    public Object convert(Object value) {
        throw new UnsupportedOperationException();
    }
}
