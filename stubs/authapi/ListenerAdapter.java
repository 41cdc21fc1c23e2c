// Compile-only stand-in for Firebase Auth's internals (a callback adapter): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package authapi;

public final class ListenerAdapter implements Callback {
    public ListenerAdapter(keyset.KeysetWrapper wrapper, ResultCallbacks callbacks, int kind) {
    }

    @Override
    public void onSuccess(Object result) {
        throw new UnsupportedOperationException();
    }
}
