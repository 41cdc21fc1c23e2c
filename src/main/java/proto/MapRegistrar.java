/*
 * Requires the first annotation to be non-null, then puts the second annotation into map under the
 * ProtobufAnnotation class key, replacing any earlier entry.
 */
package proto;

import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

public final class MapRegistrar {
    public static void register(ProtobufAnnotation annotation, HashMap map, proto.ProtobufAnnotation annotation2, HashMap map2) {
        Objects.requireNonNull(annotation);
        map.put(ProtobufAnnotation.class, annotation2);
        Collections.unmodifiableMap(new HashMap<>(map2));
    }
}
