/*
 * Exposes a shared FactoryD in INSTANCE, typed as the CodecFactory interface.
 */
package proto;

public final class FactoryD implements CodecFactory {
  public static final CodecFactory INSTANCE = new FactoryD();
}
