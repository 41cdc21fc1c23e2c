// Compile-only stand-in for ML Kit's remote-config fetch exception (the checked failure of a fetch): only the unreached proto.ThrowingCheck, ResponseException and app.remoteconfig.RemoteConfigFetcher use it; nothing in the app
// calls it.
package proto;

public class ProtocolException extends Exception {
    public ProtocolException() {
    }

    public ProtocolException(String message) {
        super(message);
    }

    public ProtocolException(String message, Throwable cause) {
        super(message, cause);
    }
}
