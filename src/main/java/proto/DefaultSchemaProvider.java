/*
 * CodecFactory implementation with one shared instance exposed as INSTANCE.
 */
package proto;

public final class DefaultSchemaProvider implements CodecFactory {
  public static final CodecFactory INSTANCE = new DefaultSchemaProvider();
}
