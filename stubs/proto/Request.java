// Compile-only stand-in for ML Kit's installation-id client (a register request): used only by the unreached proto.InstallationIdManager; nothing in the app calls it.
package proto;

public final class Request {
    public Request(long time) {
    }
}
