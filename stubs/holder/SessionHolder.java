// Compile-only stand-in for an SDK session holder: used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package holder;

public final class SessionHolder {
    public app.signals.ChangeListener listener;
}
