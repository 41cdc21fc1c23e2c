/*
 * Singleton ObjectEncoder for PayloadFour values, taking the value and an ObjectEncoderContext as
 * its two encode arguments. The static block builds protobuf field annotations with tags 1 and 2,
 * both using the default integer encoding. It then hands the tag 2 annotation to MapRegistrar,
 * which stores it in a fresh map keyed by the ProtobufAnnotation class.
 */
package proto;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class EventEncoderFour implements ObjectEncoder {
    public static final EventEncoderFour INSTANCE;

    static {
        com.google.android.gms.internal.mlkit_translate.p_2 encoding = com.google.android.gms.internal.mlkit_translate.p_2.DEFAULT;
        // INSTANCE is assigned before any annotation work, so it is set first within the static
        // block.
        INSTANCE = new EventEncoderFour();
        Annotation annotation = new ProtobufAnnotation(1, encoding);
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        ProtobufAnnotation fieldAnnotation = new ProtobufAnnotation(2, encoding);
        HashMap map2 = new HashMap<>();
        MapRegistrar.register(fieldAnnotation, map2, fieldAnnotation, map2);
    }

    @Override
    public final void encode(Object object, Object object2) {
        PayloadFour value = (PayloadFour) object;
        ObjectEncoderContext context = (ObjectEncoderContext) object2;
        throw null;
    }
}
