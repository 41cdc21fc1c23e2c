/*
 * ObjectEncoder for EightFieldRecord, used through the single INSTANCE. Loading the class runs the
 * static block, which creates ProtobufAnnotation tags 1 to 8, each with p_2.DEFAULT as its
 * encoding argument. Only tag 8 reaches MapRegistrar.register, together with an empty HashMap.
 * encode begins by casting its arguments to the record and to a firebase ObjectEncoderContext.
 */
package proto;

import com.google.android.gms.internal.mlkit_translate.p_2;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class EightFieldRecordEncoder implements com.google.firebase.encoders.ObjectEncoder {
  public static final EightFieldRecordEncoder INSTANCE = new EightFieldRecordEncoder();

  static {
    p_2 encoding = p_2.DEFAULT;
    // Tags 1-7 are each put in a map and frozen; the frozen copies are not kept
    Annotation tag1 = new ProtobufAnnotation(1, encoding);
    Map map1 = new HashMap<>();
    map1.put(tag1.annotationType(), tag1);
    Collections.unmodifiableMap(new HashMap<>(map1));
    Annotation tag2 = new ProtobufAnnotation(2, encoding);
    Map map2 = new HashMap<>();
    map2.put(tag2.annotationType(), tag2);
    Collections.unmodifiableMap(new HashMap<>(map2));
    Annotation tag3 = new ProtobufAnnotation(3, encoding);
    Map map3 = new HashMap<>();
    map3.put(tag3.annotationType(), tag3);
    Collections.unmodifiableMap(new HashMap<>(map3));
    Annotation tag4 = new ProtobufAnnotation(4, encoding);
    Map map4 = new HashMap<>();
    map4.put(tag4.annotationType(), tag4);
    Collections.unmodifiableMap(new HashMap<>(map4));
    Annotation tag5 = new ProtobufAnnotation(5, encoding);
    Map map5 = new HashMap<>();
    map5.put(tag5.annotationType(), tag5);
    Collections.unmodifiableMap(new HashMap<>(map5));
    Annotation tag6 = new ProtobufAnnotation(6, encoding);
    Map map6 = new HashMap<>();
    map6.put(tag6.annotationType(), tag6);
    Collections.unmodifiableMap(new HashMap<>(map6));
    Annotation tag7 = new ProtobufAnnotation(7, encoding);
    Map map7 = new HashMap<>();
    map7.put(tag7.annotationType(), tag7);
    Collections.unmodifiableMap(new HashMap<>(map7));
    // The last tag and a fresh empty map are each passed twice, in tag, map, tag, map order.
    ProtobufAnnotation lastTag = new ProtobufAnnotation(8, encoding);
    HashMap lastMap = new HashMap<>();
    MapRegistrar.register(lastTag, lastMap, lastTag, lastMap);
  }

  @Override
  public final void encode(Object object, Object object2) {
    // Passing anything other than an EightFieldRecord throws ClassCastException here, before the
    // context is cast.
    EightFieldRecord record = (EightFieldRecord) object;
    // The second argument must be an ObjectEncoderContext, or this cast throws ClassCastException.
    com.google.firebase.encoders.ObjectEncoderContext context = (com.google.firebase.encoders.ObjectEncoderContext) object2;
    throw null;
  }
}
