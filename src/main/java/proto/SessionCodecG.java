package proto;

import encoders.EncoderContext;
import encoders.ValueEncoder;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class SessionCodecG implements ValueEncoder {
  public static final SessionCodecG INSTANCE;

  static {
    com.google.android.gms.internal.mlkit_translate.p_2 encoding =
        com.google.android.gms.internal.mlkit_translate.p_2.DEFAULT;
    INSTANCE = new SessionCodecG();
    Annotation annotation = new TagAnnotation(1, encoding);
    Map map = new HashMap<>();
    map.put(annotation.annotationType(), annotation);
    Collections.unmodifiableMap(new HashMap<>(map));
    TagAnnotation lastAnnotation = new TagAnnotation(2, encoding);
    HashMap lastMap = new HashMap<>();
    AnnotationMaps.add(lastAnnotation, lastMap, lastAnnotation, lastMap);
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    SessionEventG sessionEventG = (SessionEventG) obj;
    EncoderContext context = (EncoderContext) obj2;
    throw null;
  }
}
