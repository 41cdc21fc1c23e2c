// Compile-only stand-in for Firestore's util Supplier (get): only the unreached ActionTask uses it; nothing in the app
// calls it.
package util;

public interface Marker {
    Object get();
}
