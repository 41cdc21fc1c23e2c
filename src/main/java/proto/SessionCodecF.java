package proto;

import encoders.EncoderContext;
import encoders.ValueEncoder;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class SessionCodecF implements ValueEncoder {
  public static final SessionCodecF INSTANCE;

  static {
    com.google.android.gms.internal.mlkit_translate.p_2 encoding =
        com.google.android.gms.internal.mlkit_translate.p_2.DEFAULT;
    INSTANCE = new SessionCodecF();
    Annotation annotation = new TagAnnotation(1, encoding);
    Map map = new HashMap<>();
    map.put(annotation.annotationType(), annotation);
    Collections.unmodifiableMap(new HashMap<>(map));
    Annotation annotation2 = new TagAnnotation(2, encoding);
    Map map2 = new HashMap<>();
    map2.put(annotation2.annotationType(), annotation2);
    Collections.unmodifiableMap(new HashMap<>(map2));
    TagAnnotation lastAnnotation = new TagAnnotation(3, encoding);
    HashMap lastMap = new HashMap<>();
    AnnotationMaps.add(lastAnnotation, lastMap, lastAnnotation, lastMap);
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    SessionEventF sessionEventF = (SessionEventF) obj;
    EncoderContext context = (EncoderContext) obj2;
    throw null;
  }
}
