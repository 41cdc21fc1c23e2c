/*
 * Exposes one shared CodecFactory instance through INSTANCE and declares no other members.
 */
package proto;

public final class NoopEncoder implements CodecFactory {
    public static final CodecFactory INSTANCE = new NoopEncoder();
}
