/*
 * Encodes EventRecord values for the Firebase encoder framework. Its static block makes one
 * protobuf field annotation for each field number 1 through 6, all with the same p_2.DEFAULT
 * encoding. Annotations 1 to 5 are each placed in their own map, keyed by their annotation type,
 * and wrapped read-only. The sixth annotation goes with an empty map into MapRegistrar.register,
 * the same closing step the other encoders use.
 */
package proto;

import com.google.android.gms.internal.mlkit_translate.p_2;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.ValueEncoder;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class EventEncoder implements ValueEncoder {
   public static final EventEncoder INSTANCE = new EventEncoder();

   @Override
   public final void encode(Object value, Object context) {
      EventRecord record = (EventRecord)value;
      ValueEncoderContext encoderContext = (ValueEncoderContext)context;
      throw null;
   }

   static {
      // A single encoding value is shared by all six field numbers.
      p_2 encoding = p_2.DEFAULT;
      // Each annotation gets its own map, so no map ever holds more than one entry.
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
      Annotation annotation4 = new ProtobufAnnotation(4, encoding);
      Map map4 = new HashMap<>();
      map4.put(annotation4.annotationType(), annotation4);
      Collections.unmodifiableMap(new HashMap<>(map4));
      Annotation annotation5 = new ProtobufAnnotation(5, encoding);
      Map map5 = new HashMap<>();
      map5.put(annotation5.annotationType(), annotation5);
      Collections.unmodifiableMap(new HashMap<>(map5));
      ProtobufAnnotation annotation6 = new ProtobufAnnotation(6, encoding);
      HashMap map6 = new HashMap<>();
      // Only the last field number is handed to the registrar, passed as both argument pairs.
      MapRegistrar.register(annotation6, map6, annotation6, map6);
   }
}
