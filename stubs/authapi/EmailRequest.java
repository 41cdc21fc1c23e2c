// Compile-only stand-in for Firebase Auth's internals (an e-mail request): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package authapi;

public final class EmailRequest {
}
