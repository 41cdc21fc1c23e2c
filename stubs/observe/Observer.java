// Compile-only stand-in for an SDK value observer: used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package observe;

public interface Observer {
    void update(Object value);
}
