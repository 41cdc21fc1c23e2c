/*
 * CodecFactory implementation with one shared instance exposed as INSTANCE.
 */
package proto;

public final class NoopSchemaProvider implements CodecFactory {
  public static final CodecFactory INSTANCE = new NoopSchemaProvider();
}
