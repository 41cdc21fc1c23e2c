// Compile-only stand-in for Firestore's Document (pending writes): only the unreached TaskHandler uses it; nothing in the app
// calls it.
package ja;

public final class e_2 {
    public boolean e() {
        throw new UnsupportedOperationException();
    }
}
