// Compile-only stand-in for Firestore's SQLite target cache (decodes a row): only the unreached TaskHandler uses it; nothing in the app
// calls it.
package ia;

public final class k0_2 {
    public Object m(int id, byte[] data) {
        throw new UnsupportedOperationException();
    }
}
