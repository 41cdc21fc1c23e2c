// Compile-only stand-in for Firestore's util Supplier (get): only the unreached TaskHandler uses it; nothing in the app
// calls it.
package app.util;

public interface h_2 {
    Object get();
}
