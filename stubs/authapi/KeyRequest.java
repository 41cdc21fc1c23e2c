// Compile-only stand-in for Firebase Auth's internals (a token request): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package authapi;

public final class KeyRequest {
    public KeyRequest(String token, int kind) {
    }
}
