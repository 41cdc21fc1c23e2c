/*
 * Encoder for ModelRecord values, shared through the INSTANCE singleton. Class initialization
 * builds one ProtobufAnnotation per tag, all with the DEFAULT int encoding, and passes the tag-6
 * annotation with an empty map to MapRegistrar.register. encode casts its arguments to ModelRecord
 * and ObjectEncoderContext.
 */
package proto;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ModelEncoder implements ObjectEncoder {
    public static final ModelEncoder INSTANCE = new ModelEncoder();

    // Builds the field annotations for tags 1 to 6; only the last one is handed to the registrar.
    static {
        // Every annotation shares this encoding, so they differ only in tag.
        com.google.android.gms.internal.mlkit_translate.p_2 defaultValue = com.google.android.gms.internal.mlkit_translate.p_2.DEFAULT;
        Annotation first = new ProtobufAnnotation(1, defaultValue);
        Map firstMap = new HashMap();
        // annotationType returns ProtobufAnnotation.class, so each map holds a single entry keyed
        // by that class.
        firstMap.put(first.annotationType(), first);
        Collections.unmodifiableMap(new HashMap(firstMap));
        Annotation second = new ProtobufAnnotation(2, defaultValue);
        Map secondMap = new HashMap();
        secondMap.put(second.annotationType(), second);
        Collections.unmodifiableMap(new HashMap(secondMap));
        Annotation third = new ProtobufAnnotation(3, defaultValue);
        Map thirdMap = new HashMap();
        thirdMap.put(third.annotationType(), third);
        Collections.unmodifiableMap(new HashMap(thirdMap));
        Annotation fourth = new ProtobufAnnotation(4, defaultValue);
        Map fourthMap = new HashMap();
        fourthMap.put(fourth.annotationType(), fourth);
        Collections.unmodifiableMap(new HashMap(fourthMap));
        Annotation fifth = new ProtobufAnnotation(5, defaultValue);
        Map fifthMap = new HashMap();
        fifthMap.put(fifth.annotationType(), fifth);
        Collections.unmodifiableMap(new HashMap(fifthMap));
        ProtobufAnnotation sixth = new ProtobufAnnotation(6, defaultValue);
        HashMap sixthMap = new HashMap();
        // The annotation and the map are each passed twice, and the map is still empty at this
        // point.
        MapRegistrar.register(sixth, sixthMap, sixth, sixthMap);
    }

    @Override
    public final void encode(Object value, Object context) {
        // An argument of another type fails here with ClassCastException.
        ModelRecord modelRecord = (ModelRecord) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
