/*
 * Exposes a shared FactoryB in INSTANCE, typed as the CodecFactory interface.
 */
package proto;

public final class FactoryB implements CodecFactory {
  public static final CodecFactory INSTANCE = new FactoryB();
}
