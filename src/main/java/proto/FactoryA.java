/*
 * Exposes a shared FactoryA in INSTANCE, typed as the CodecFactory interface.
 */
package proto;

public final class FactoryA implements CodecFactory {
  public static final CodecFactory INSTANCE = new FactoryA();
}
