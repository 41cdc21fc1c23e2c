/*
 * Provides a shared ValueEncoder for SessionEventC. Its class initializer builds a
 * ProtobufAnnotation for tag 1 with p_2.DEFAULT, keyed by annotation type in a map that is copied
 * into an unmodifiable map.
 */
package proto;

import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class SessionCodecC implements ValueEncoder {
  public static final SessionCodecC INSTANCE;

  static {
    com.google.android.gms.internal.mlkit_translate.p_2 encoding =
        com.google.android.gms.internal.mlkit_translate.p_2.DEFAULT;
    INSTANCE = new SessionCodecC();
    Annotation annotation = new ProtobufAnnotation(1, encoding);
    Map map = new HashMap<>();
    map.put(annotation.annotationType(), annotation);
    Collections.unmodifiableMap(new HashMap<>(map));
    // Tag 2 is the last tag, and its annotation and a fresh map go to MapRegistrar.register, each
    // passed twice.
    ProtobufAnnotation lastAnnotation = new ProtobufAnnotation(2, encoding);
    HashMap lastMap = new HashMap<>();
    MapRegistrar.register(lastAnnotation, lastMap, lastAnnotation, lastMap);
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    SessionEventC sessionEventC = (SessionEventC) obj;
    ValueEncoderContext context = (ValueEncoderContext) obj2;
    throw null;
  }
}
