/*
 * Provides a shared ValueEncoder for SessionEventB and prepares protobuf field annotations in its
 * class initializer. Tags 1 and 2 each get a ProtobufAnnotation with p_2.DEFAULT, placed in a map
 * keyed by annotation type and copied into an unmodifiable map.
 */
package proto;

import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class SessionCodecB implements ValueEncoder {
  public static final SessionCodecB INSTANCE;

  static {
    com.google.android.gms.internal.mlkit_translate.p_2 encoding =
        com.google.android.gms.internal.mlkit_translate.p_2.DEFAULT;
    INSTANCE = new SessionCodecB();
    Annotation annotation = new ProtobufAnnotation(1, encoding);
    Map map = new HashMap<>();
    map.put(annotation.annotationType(), annotation);
    Collections.unmodifiableMap(new HashMap<>(map));
    Annotation annotation2 = new ProtobufAnnotation(2, encoding);
    Map map2 = new HashMap<>();
    map2.put(annotation2.annotationType(), annotation2);
    Collections.unmodifiableMap(new HashMap<>(map2));
    // Tag 3 takes a different path: its annotation and a new empty map go to
    // MapRegistrar.register, each passed twice.
    ProtobufAnnotation lastAnnotation = new ProtobufAnnotation(3, encoding);
    HashMap lastMap = new HashMap<>();
    MapRegistrar.register(lastAnnotation, lastMap, lastAnnotation, lastMap);
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    SessionEventB sessionEventB = (SessionEventB) obj;
    ValueEncoderContext context = (ValueEncoderContext) obj2;
    throw null;
  }
}
