// Compile-only stand-in for datatransport's EventInternal (an event and its builder): only the unreached ActionTask uses it; nothing in the app
// calls it.
package runtime;

public final class Event {
    public Builder toBuilder() {
        throw new UnsupportedOperationException();
    }

    public static final class Builder {
        public Builder addMetadata(String key, String value) {
            throw new UnsupportedOperationException();
        }

        public Event build() {
            throw new UnsupportedOperationException();
        }
    }
}
