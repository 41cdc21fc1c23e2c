/*
 * Singleton ObjectEncoder for PayloadThree values, taking the value and an ObjectEncoderContext as
 * its two encode arguments. The static block builds protobuf field annotations with tags 1, 2 and
 * 3, all using the default encoding. Tags 1 and 2 are each placed in a map keyed by annotation
 * type. Tag 3 is passed to MapRegistrar, which stores it under the ProtobufAnnotation class key.
 */
package proto;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class EventEncoderThree implements ObjectEncoder {
    public static final EventEncoderThree INSTANCE;

    static {
        com.google.android.gms.internal.mlkit_translate.p_2 encoding = com.google.android.gms.internal.mlkit_translate.p_2.DEFAULT;
        INSTANCE = new EventEncoderThree();
        Annotation annotation = new ProtobufAnnotation(1, encoding);
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation1 = new ProtobufAnnotation(2, encoding);
        Map map2 = new HashMap<>();
        map2.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map2));
        ProtobufAnnotation fieldAnnotation = new ProtobufAnnotation(3, encoding);
        HashMap map4 = new HashMap<>();
        MapRegistrar.register(fieldAnnotation, map4, fieldAnnotation, map4);
    }

    @Override
    public final void encode(Object object, Object object2) {
        PayloadThree value = (PayloadThree) object;
        ObjectEncoderContext context = (ObjectEncoderContext) object2;
        throw null;
    }
}
