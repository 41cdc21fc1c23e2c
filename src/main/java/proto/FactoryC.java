/*
 * Exposes a shared FactoryC in INSTANCE, typed as the CodecFactory interface.
 */
package proto;

public final class FactoryC implements CodecFactory {
  public static final CodecFactory INSTANCE = new FactoryC();
}
