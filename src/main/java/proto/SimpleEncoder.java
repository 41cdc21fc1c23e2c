/*
 * Encodes ItemRecord values for the Firebase encoder framework. A single protobuf field annotation
 * for number 1 is passed, with an empty map, to MapRegistrar.register.
 */
package proto;

import com.google.android.gms.internal.mlkit_translate.p_2;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.ValueEncoder;

import java.util.HashMap;

public final class SimpleEncoder implements ValueEncoder {
   public static final SimpleEncoder INSTANCE = new SimpleEncoder();

   @Override
   public final void encode(Object value, Object context) {
      ItemRecord record = (ItemRecord)value;
      ValueEncoderContext encoderContext = (ValueEncoderContext)context;
      throw null;
   }

   static {
      p_2 encoding = p_2.DEFAULT;
      ProtobufAnnotation annotation = new ProtobufAnnotation(1, encoding);
      HashMap map = new HashMap<>();
      // The single annotation and map are passed as both argument pairs.
      MapRegistrar.register(annotation, map, annotation, map);
   }
}
