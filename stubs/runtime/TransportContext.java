// Compile-only stand-in for datatransport's TransportContext (type): only the unreached ActionTask uses it; nothing in the app
// calls it.
package runtime;

public final class TransportContext {
}
