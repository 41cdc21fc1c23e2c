/*
 * Shared singleton CodecFactory that declares no members of its own.
 */
package proto;

public final class NoOpFactoryTwo implements CodecFactory {
    public static final CodecFactory INSTANCE = new NoOpFactoryTwo();
}
