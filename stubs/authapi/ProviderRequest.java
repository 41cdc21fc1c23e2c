// Compile-only stand-in for Firebase Auth's internals (a provider request): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package authapi;

public final class ProviderRequest {
    public ProviderRequest(String refreshToken) {
    }
}
