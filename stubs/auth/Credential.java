// Compile-only stand-in for Firebase Auth's internals (an auth credential): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package auth;

public final class Credential {
}
