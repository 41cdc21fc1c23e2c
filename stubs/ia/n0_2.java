// Compile-only stand-in for Firestore's SQLite bundle cache (decodes a row): only the unreached TaskHandler uses it; nothing in the app
// calls it.
package ia;

public final class n0_2 {
    public Object f(byte[] data) {
        throw new UnsupportedOperationException();
    }
}
