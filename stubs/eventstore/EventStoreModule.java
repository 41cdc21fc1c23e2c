// Compile-only stand-in for datatransport's clock (its scheduler config's time source): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package eventstore;

public final class EventStoreModule {
}
