// Compile-only stand-in for Firestore's App Check token provider (provider state): only the unreached TaskHandler uses it; nothing in the app
// calls it.
package ga;

public final class d_2 {
    public g9.b_2 b;
    public Object a;

    public void e() {
    }
}
