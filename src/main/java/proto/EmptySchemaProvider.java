/*
 * CodecFactory implementation with one shared instance exposed as INSTANCE.
 */
package proto;

public final class EmptySchemaProvider implements CodecFactory {
  public static final CodecFactory INSTANCE = new EmptySchemaProvider();
}
