/*
 * Shared singleton CodecFactory that declares no members of its own.
 */
package proto;

public final class NoOpFactory implements CodecFactory {
    public static final CodecFactory INSTANCE = new NoOpFactory();
}
