/*
 * Encodes MessageRecord values for the Firebase encoder framework. Its static block makes one
 * protobuf field annotation for each field number 1 through 4, all with p_2.DEFAULT encoding. The
 * first three are each stored in a map under their annotation type. The fourth annotation and an
 * empty map are passed to MapRegistrar.register.
 */
package proto;

import com.google.android.gms.internal.mlkit_translate.p_2;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.ValueEncoder;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ConfigEncoder implements ValueEncoder {
   public static final ConfigEncoder INSTANCE = new ConfigEncoder();

   @Override
   public final void encode(Object value, Object context) {
      MessageRecord record = (MessageRecord)value;
      ValueEncoderContext encoderContext = (ValueEncoderContext)context;
      throw null;
   }

   static {
      // Every field number in this class uses the same encoding value.
      p_2 encoding = p_2.DEFAULT;
      Annotation annotation1 = new ProtobufAnnotation(1, encoding);
      Map map1 = new HashMap<>();
      map1.put(annotation1.annotationType(), annotation1);
      Collections.unmodifiableMap(new HashMap<>(map1));
      Annotation annotation2 = new ProtobufAnnotation(2, encoding);
      Map map2 = new HashMap<>();
      map2.put(annotation2.annotationType(), annotation2);
      Collections.unmodifiableMap(new HashMap<>(map2));
      Annotation annotation3 = new ProtobufAnnotation(3, encoding);
      Map map3 = new HashMap<>();
      map3.put(annotation3.annotationType(), annotation3);
      Collections.unmodifiableMap(new HashMap<>(map3));
      ProtobufAnnotation annotation4 = new ProtobufAnnotation(4, encoding);
      HashMap map4 = new HashMap<>();
      // The same annotation and map are passed as both argument pairs.
      MapRegistrar.register(annotation4, map4, annotation4, map4);
   }
}
