// Compile-only stand-in for an SDK listener: used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package app.signals;

public interface ChangeListener {
    void notifyChanged();
}
