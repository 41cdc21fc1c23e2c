// Compile-only stand-in for Firebase Auth's internals (a callback adapter): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package authapi;

public final class ReplyAdapter implements Callback {
    public ReplyAdapter(ResultCallbacks callbacks, int kind) {
    }

    @Override
    public void onSuccess(Object result) {
        throw new UnsupportedOperationException();
    }
}
