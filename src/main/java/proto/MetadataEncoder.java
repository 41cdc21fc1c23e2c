/*
 * Encodes EntityRecord values for the Firebase encoder framework. Its static block makes a
 * protobuf field annotation for each field number 1 through 3, all with p_2.DEFAULT encoding.
 * Numbers 1 and 2 are each wrapped in a single-entry map keyed by annotation type. Number 3 goes
 * with an empty map into MapRegistrar.register.
 */
package proto;

import com.google.android.gms.internal.mlkit_translate.p_2;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.ValueEncoder;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MetadataEncoder implements ValueEncoder {
   public static final MetadataEncoder INSTANCE = new MetadataEncoder();

   @Override
   public final void encode(Object value, Object context) {
      EntityRecord record = (EntityRecord)value;
      ValueEncoderContext encoderContext = (ValueEncoderContext)context;
      throw null;
   }

   static {
      p_2 encoding = p_2.DEFAULT;
      Annotation annotation1 = new ProtobufAnnotation(1, encoding);
      Map map1 = new HashMap<>();
      map1.put(annotation1.annotationType(), annotation1);
      Collections.unmodifiableMap(new HashMap<>(map1));
      Annotation annotation2 = new ProtobufAnnotation(2, encoding);
      Map map2 = new HashMap<>();
      map2.put(annotation2.annotationType(), annotation2);
      Collections.unmodifiableMap(new HashMap<>(map2));
      ProtobufAnnotation annotation3 = new ProtobufAnnotation(3, encoding);
      HashMap map3 = new HashMap<>();
      // The same annotation and map are passed twice, matching the registrar's four-argument
      // shape.
      MapRegistrar.register(annotation3, map3, annotation3, map3);
   }
}
