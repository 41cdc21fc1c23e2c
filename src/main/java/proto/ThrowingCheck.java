/*
 * Callback returning a boolean that may throw either of the two protocol exceptions.
 */
package proto;

public interface ThrowingCheck {
    boolean check() throws ProtocolException, ResponseException;
}
