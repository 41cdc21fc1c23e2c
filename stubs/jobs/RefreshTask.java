// Compile-only stand-in for ML Kit's installation-id client (the token refresh retried by Retrier): used only by the unreached proto.InstallationIdManager; nothing in the app calls it.
package jobs;

public final class RefreshTask {
    public RefreshTask(proto.RemoteClient client, proto.TraceRecord trace) {
    }
}
