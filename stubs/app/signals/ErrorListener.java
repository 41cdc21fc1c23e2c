// Compile-only stand-in for an SDK error listener: used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package app.signals;

public interface ErrorListener {
    void onError(Throwable error);
}
