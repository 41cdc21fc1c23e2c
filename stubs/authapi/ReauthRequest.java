// Compile-only stand-in for Firebase Auth's internals (a re-authentication request): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package authapi;

public final class ReauthRequest {
    public ReauthRequest(String apiKey, String appName, Object client) {
    }
}
