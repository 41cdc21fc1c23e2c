// Compile-only stand-in for a Play services session client: used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package session;

public final class SessionClient extends client.BaseClient {
}
