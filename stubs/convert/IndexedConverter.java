// Compile-only stand-in for ML Kit's shaded protobuf-lite runtime (an Internal.ListAdapter.Converter): only the unreached proto.SettingsMessage and TranslateConfig use it; nothing in the app
// calls it.
package convert;

import proto.Converter;

public final class IndexedConverter implements Converter {
    public IndexedConverter(int kind) {
    }

    @Override
    public Object convert(Object value) {
        throw new UnsupportedOperationException();
    }
}
