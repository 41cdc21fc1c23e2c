/*
 * Protocol exception built either from a message or from a cause with a fixed message.
 */
package proto;

public final class ResponseException extends ProtocolException {
    public ResponseException(String message) {
        super(message);
    }

    public ResponseException(Throwable cause) {
        super("<error reading HTTP response>", cause);
    }
}
