// Compile-only stand-in for Firebase Auth's internals (a sign-in request): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package authapi;

import app.signals.TaskSource;

public final class SignRequest {
    public SignRequest(keyset.KeysetWrapper wrapper, TaskSource source, RequestData data, ResultCallbacks callbacks, Token token, Callback callback) {
    }
}
