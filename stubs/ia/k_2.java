// Compile-only stand-in for Firestore's index backfiller constants: only the unreached TaskHandler uses it; nothing in the
// app calls it.
package ia;

public final class k_2 {
    public static int m;
}
