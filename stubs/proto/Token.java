// Compile-only stand-in for ML Kit's installation-id client (its stored installation token): used only by the unreached proto.InstallationIdManager and app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package proto;

public final class Token {
    public Object value;
    public long expiresAt;
}
