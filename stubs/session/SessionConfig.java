// Compile-only stand-in for a Play services session config: used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package session;

public final class SessionConfig {
}
