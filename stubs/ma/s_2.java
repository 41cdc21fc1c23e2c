// Compile-only stand-in for Firestore's async queue (a queued task): only the unreached TaskHandler uses it; nothing in the app
// calls it.
package ma;

public final class s_2 {
    public interface a_2 {
    }
}
