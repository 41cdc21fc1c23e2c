// Stand-in for Cloud Firestore's user data reader (not served): turns the app's values into the
// store's (whole numbers as Long, decimals as Double, dates as Timestamp, maps and lists
// likewise). FirebaseFirestore.f; d(data, mask) = merge data, f(data) = set data,
// e(value, allowArrays) = a query value.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import parsing.ParsedData;

public final class UserDataReader {

    /** Only the fields in mask, when there is one, are merged into the document. */
    public ParsedData d(Map<String, Object> data, Set<String> mask) {
        Map<String, Object> fields = parse(data);
        if (mask != null) {
            fields.keySet().retainAll(mask);
        }
        return new ParsedData(fields, true);
    }

    public ParsedData f(Map<String, Object> data) {
        return new ParsedData(parse(data), false);
    }

    public bb.s_2 e(Object value, boolean allowArrays) {
        return new bb.s_2(parse(value));
    }

    @SuppressWarnings("unchecked")
    private static <T> T parse(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return (T) Long.valueOf(((Number) value).longValue());
        }
        if (value instanceof Float) {
            return (T) Double.valueOf(((Float) value).doubleValue());
        }
        if (value instanceof Date) {
            return (T) new Timestamp((Date) value);
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put((String) entry.getKey(), parse(entry.getValue()));
            }
            return (T) map;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(parse(item));
            }
            return (T) list;
        }
        return (T) value;
    }
}
