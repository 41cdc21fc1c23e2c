// Compile-only stand-in for ML Kit's remote-config client (an installation id): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package proto;

public final class InstallationResult {
    public String id;
}
