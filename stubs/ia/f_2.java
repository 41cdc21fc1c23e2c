// Compile-only stand-in for Firestore's index backfiller (result): only the unreached TaskHandler uses it; nothing in the app
// calls it.
package ia;

public final class f_2 {
    public static final class b_2 {
        public b_2(boolean ran, int processed, int total) {
        }
    }
}
