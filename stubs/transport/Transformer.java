// Compile-only stand-in for datatransport's Transformer (apply): only the unreached ConfigFunctions uses it; nothing in the app
// calls it.
package transport;

public interface Transformer {
    Object apply(Object value);
}
