/*
 * CodecFactory implementation with one shared instance exposed as INSTANCE.
 */
package proto;

public final class StubSchemaProvider implements CodecFactory {
  public static final CodecFactory INSTANCE = new StubSchemaProvider();
}
