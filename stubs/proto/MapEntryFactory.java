// Compile-only stand-in for ML Kit's shaded protobuf-lite runtime (an Internal.ListAdapter.Converter): only the unreached proto.LanguageRecord uses it; nothing in the app
// calls it.
package proto;

public final class MapEntryFactory implements Converter {
    public MapEntryFactory(int kind) {
    }

    @Override
    public Object convert(Object value) {
        throw new UnsupportedOperationException();
    }
}
