/*
 * Shared singleton CodecFactory that declares no members of its own.
 */
package proto;

public final class NullSchemaFactory implements CodecFactory {
    public static final CodecFactory INSTANCE = new NullSchemaFactory();
}
