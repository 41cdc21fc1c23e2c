// Compile-only stand-in for ML Kit's shaded protobuf-lite runtime (FieldSet): only the unreached proto.GeneratedMessage, MessageBuilder2, MessageFieldSerializer and ExtensionSchema use it; nothing in the app
// calls it.
package proto;

import java.util.Iterator;
import java.util.Map;

public final class FieldMap<T> {
    public static final FieldMap EMPTY = new FieldMap();

    public final Fields fields = new Fields();

    public static int messageSetEntrySize(Map.Entry<?, Object> entry) {
        throw new UnsupportedOperationException();
    }

    public final Iterator<Map.Entry<T, Object>> iterator() {
        throw new UnsupportedOperationException();
    }

    public final boolean isInitialized() {
        throw new UnsupportedOperationException();
    }

    public final void makeImmutable() {
    }

    @Override
    public final FieldMap<T> clone() {
        throw new UnsupportedOperationException();
    }

    public static final class Fields {
        public int getArrayEntryCount() {
            throw new UnsupportedOperationException();
        }

        public Map.Entry<?, Object> getArrayEntryAt(int index) {
            throw new UnsupportedOperationException();
        }

        public Iterable<Map.Entry<?, Object>> getOverflowEntries() {
            throw new UnsupportedOperationException();
        }
    }
}
