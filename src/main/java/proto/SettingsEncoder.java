/*
 * Encoder for SettingsRecord values, shared as INSTANCE. Class initialization builds
 * ProtobufAnnotation values for tags 1 to 3, all using the DEFAULT encoding, and passes the tag-3
 * annotation with an empty map to MapRegistrar.register.
 */
package proto;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class SettingsEncoder implements ObjectEncoder {
    public static final SettingsEncoder INSTANCE = new SettingsEncoder();

    // Builds the field annotations for tags 1 to 3; only the last one is handed to the registrar.
    static {
        com.google.android.gms.internal.mlkit_translate.p_2 defaultValue = com.google.android.gms.internal.mlkit_translate.p_2.DEFAULT;
        Annotation first = new ProtobufAnnotation(1, defaultValue);
        Map firstMap = new HashMap();
        // Each map ends up with one entry, keyed by ProtobufAnnotation.class.
        firstMap.put(first.annotationType(), first);
        Collections.unmodifiableMap(new HashMap(firstMap));
        Annotation second = new ProtobufAnnotation(2, defaultValue);
        Map secondMap = new HashMap();
        secondMap.put(second.annotationType(), second);
        Collections.unmodifiableMap(new HashMap(secondMap));
        ProtobufAnnotation third = new ProtobufAnnotation(3, defaultValue);
        HashMap thirdMap = new HashMap();
        // The annotation and its empty map are each passed twice.
        MapRegistrar.register(third, thirdMap, third, thirdMap);
    }

    @Override
    public final void encode(Object value, Object context) {
        // Arguments of another type throw ClassCastException at these casts.
        SettingsRecord settingsRecord = (SettingsRecord) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
