// Compile-only stand-in for ML Kit's installation-id client (the register call retried by Retrier): used only by the unreached proto.InstallationIdManager; nothing in the app calls it.
package tasks;

public final class RegisterTask {
    public RegisterTask(proto.RemoteClient client, proto.Request request, proto.TraceRecord trace) {
    }
}
