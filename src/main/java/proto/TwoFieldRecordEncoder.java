/*
 * ObjectEncoder for TwoFieldRecord, used through the single INSTANCE. When the class loads, the
 * static block creates ProtobufAnnotation tags 1 and 2 with p_2.DEFAULT. Only tag 2 reaches
 * MapRegistrar.register, with an empty HashMap.
 */
package proto;

import com.google.android.gms.internal.mlkit_translate.p_2;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class TwoFieldRecordEncoder implements com.google.firebase.encoders.ObjectEncoder {
  public static final TwoFieldRecordEncoder INSTANCE = new TwoFieldRecordEncoder();

  static {
    p_2 encoding = p_2.DEFAULT;
    // Tag 1 is put in a map and frozen; the frozen copy is not kept
    Annotation tag1 = new ProtobufAnnotation(1, encoding);
    Map map1 = new HashMap<>();
    map1.put(tag1.annotationType(), tag1);
    Collections.unmodifiableMap(new HashMap<>(map1));
    ProtobufAnnotation lastTag = new ProtobufAnnotation(2, encoding);
    HashMap lastMap = new HashMap<>();
    // Tag 2 and a fresh empty map are each passed twice, in tag, map, tag, map order.
    MapRegistrar.register(lastTag, lastMap, lastTag, lastMap);
  }

  @Override
  public final void encode(Object object, Object object2) {
    // A non-TwoFieldRecord argument throws ClassCastException here, before the context cast.
    TwoFieldRecord record = (TwoFieldRecord) object;
    com.google.firebase.encoders.ObjectEncoderContext context = (com.google.firebase.encoders.ObjectEncoderContext) object2;
    throw null;
  }
}
