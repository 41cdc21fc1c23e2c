/*
 * ObjectEncoder for ThreeFieldRecord, used through the single INSTANCE. Loading the class runs the
 * static block, which creates ProtobufAnnotation tags 1 to 3 with the same p_2.DEFAULT encoding
 * argument. Only tag 3 reaches MapRegistrar.register, with an empty HashMap. encode casts its
 * arguments to the record and a firebase ObjectEncoderContext.
 */
package proto;

import com.google.android.gms.internal.mlkit_translate.p_2;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ThreeFieldRecordEncoder implements com.google.firebase.encoders.ObjectEncoder {
  public static final ThreeFieldRecordEncoder INSTANCE = new ThreeFieldRecordEncoder();

  static {
    p_2 encoding = p_2.DEFAULT;
    // Tags 1-2 are each put in a map and frozen; the frozen copies are not kept
    Annotation tag1 = new ProtobufAnnotation(1, encoding);
    Map map1 = new HashMap<>();
    map1.put(tag1.annotationType(), tag1);
    Collections.unmodifiableMap(new HashMap<>(map1));
    Annotation tag2 = new ProtobufAnnotation(2, encoding);
    Map map2 = new HashMap<>();
    map2.put(tag2.annotationType(), tag2);
    Collections.unmodifiableMap(new HashMap<>(map2));
    // Tag 3 and a fresh empty map are each passed twice, in tag, map, tag, map order.
    ProtobufAnnotation lastTag = new ProtobufAnnotation(3, encoding);
    HashMap lastMap = new HashMap<>();
    MapRegistrar.register(lastTag, lastMap, lastTag, lastMap);
  }

  @Override
  public final void encode(Object object, Object object2) {
    // A non-ThreeFieldRecord argument throws ClassCastException here, before the context cast.
    ThreeFieldRecord record = (ThreeFieldRecord) object;
    com.google.firebase.encoders.ObjectEncoderContext context = (com.google.firebase.encoders.ObjectEncoderContext) object2;
    throw null;
  }
}
