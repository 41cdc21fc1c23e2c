// Compile-only stand-in for Firestore's util Assert (hardAssert): only the unreached ActionTask uses it; nothing in the app
// calls it.
package checks;

public final class Assert {
    public static void hardAssert(boolean condition, String message, Object... args) {
    }
}
