// Compile-only stand-in for Firebase Auth's internals (a sign-in callback): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package signin;

import auth.Credential;

public final class SignInCallback {
    public SignInCallback(authapi.Callback callback, String providerId, String rawUserInfo, Boolean isNewUser, Credential credential, authapi.ResultCallbacks callbacks, authapi.Token token) {
    }
}
