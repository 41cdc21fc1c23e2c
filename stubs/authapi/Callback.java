// Compile-only stand-in for Firebase Auth's internals (a result callback): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package authapi;

public interface Callback<T> {
    void onSuccess(T result);
}
