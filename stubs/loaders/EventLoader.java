// Compile-only stand-in for datatransport's event row reader (a cursor function): only the unreached ActionTask uses it; nothing in the app
// calls it.
package loaders;

import java.util.List;

public final class EventLoader implements eventstore.EventStore.Function {
    public EventLoader(eventstore.EventStore store, List list, runtime.TransportContext context) {
    }

    @Override
    public Object apply(Object value) {
        throw new UnsupportedOperationException();
    }
}
