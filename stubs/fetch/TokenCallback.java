// Compile-only stand-in for Firebase Auth's internals (a token callback): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package fetch;

import app.signals.TaskSource;

public final class TokenCallback {
    public TokenCallback(keyset.KeysetWrapper wrapper, authapi.Callback callback, authapi.ResultCallbacks callbacks, authapi.Token token, TaskSource source) {
    }
}
