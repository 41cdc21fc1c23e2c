// Compile-only stand-in for Firestore's event manager (query listener state): only the unreached TaskHandler uses it; nothing in the app
// calls it.
package ma;

public final class u_2 {
    public static final class c_2 {
    }
}
