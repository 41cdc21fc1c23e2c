/*
 * Singleton ObjectEncoder for PayloadTwo values, with a single protobuf field annotation of tag 1
 * in the default encoding that is registered through MapRegistrar.
 */
package proto;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.util.HashMap;

public final class EventEncoderTwo implements ObjectEncoder {
    /**
     * This field initializer runs before the static block below, following Java's textual order,
     * so INSTANCE exists before the annotation is built.
     */
    public static final EventEncoderTwo INSTANCE = new EventEncoderTwo();

    static {
        com.google.android.gms.internal.mlkit_translate.p_2 encoding = com.google.android.gms.internal.mlkit_translate.p_2.DEFAULT;
        ProtobufAnnotation fieldAnnotation = new ProtobufAnnotation(1, encoding);
        HashMap map = new HashMap<>();
        MapRegistrar.register(fieldAnnotation, map, fieldAnnotation, map);
    }

    @Override
    public final void encode(Object object, Object object2) {
        PayloadTwo value = (PayloadTwo) object;
        ObjectEncoderContext context = (ObjectEncoderContext) object2;
        throw null;
    }
}
