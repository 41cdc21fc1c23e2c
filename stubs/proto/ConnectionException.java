// Compile-only stand-in for ML Kit's remote-config client (a failed connection): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package proto;

public final class ConnectionException extends Exception {
}
