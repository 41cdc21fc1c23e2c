// Compile-only stand-in for datatransport's Uploader (its event store): only the unreached ActionTask uses it; nothing in the app
// calls it.
package scheduling;

public final class Uploader {
    public eventstore.EventStore eventStore;
}
