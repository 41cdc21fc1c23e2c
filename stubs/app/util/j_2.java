// Compile-only stand-in for Firestore's util Function (marker): only the unreached TaskHandler uses it; nothing in the app
// calls it.
package app.util;

public interface j_2 {
}
