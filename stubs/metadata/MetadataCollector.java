// Compile-only stand-in for datatransport's metadata row reader (a cursor function): only the unreached ActionTask uses it; nothing in the app
// calls it.
package metadata;

import java.util.Map;

public final class MetadataCollector implements eventstore.EventStore.Function {
    public MetadataCollector(Map map) {
    }

    @Override
    public Object apply(Object value) {
        throw new UnsupportedOperationException();
    }
}
