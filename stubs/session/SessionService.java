// Compile-only stand-in for a Play services session service: used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package session;

public interface SessionService {
    void attach(SessionCallback callback);
}
