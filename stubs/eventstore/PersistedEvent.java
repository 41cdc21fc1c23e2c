// Compile-only stand-in for datatransport's PersistedEvent (a stored event): only the unreached ActionTask uses it; nothing in the app
// calls it.
package eventstore;

public class PersistedEvent {
    public long getId() {
        throw new UnsupportedOperationException();
    }

    public runtime.Event getEvent() {
        throw new UnsupportedOperationException();
    }

    public runtime.TransportContext getTransportContext() {
        throw new UnsupportedOperationException();
    }
}
