/*
 * Shared single CodecFactory instance that declares no members of its own.
 */
package proto;

public final class NullSchema implements CodecFactory {
   public static final CodecFactory INSTANCE = new NullSchema();
}
