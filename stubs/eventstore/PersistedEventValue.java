// Compile-only stand-in for datatransport's AutoValue_PersistedEvent (a stored event): only the unreached ActionTask uses it; nothing in the app
// calls it.
package eventstore;

public final class PersistedEventValue extends PersistedEvent {
    public PersistedEventValue(long id, runtime.TransportContext context, runtime.Event event) {
    }
}
