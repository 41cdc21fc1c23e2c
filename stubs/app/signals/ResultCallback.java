// Compile-only stand-in for an SDK change callback: used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package app.signals;

public interface ResultCallback {
    void onChanged(boolean changed);
}
