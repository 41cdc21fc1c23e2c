/*
 * A LinkedHashMap that can be frozen: put, putAll, remove and clear first check the public mutable
 * flag and throw UnsupportedOperationException once it is false. Equality compares byte-array
 * values by content. hashCode sums a per-entry hash built from hashOfKey, which also hashes byte
 * arrays by content, so maps holding equal arrays hash alike.
 */
package proto;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class FreezableMap<K, V> extends LinkedHashMap<K, V> {
    public boolean mutable = true;

    static {
        new FreezableMap<>().mutable = false;
    }

    public FreezableMap() {
    }

    /**
     * Byte arrays hash by content: start from the length, then h = h * 31 + b for each byte. For
     * {1, 2} that gives 2, then 63, then 1955. A zero result becomes 1, so an empty array hashes
     * to 1. UnhashableValue instances are refused.
     */
    public static int hashOfKey(Object value) {
        if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            Charset charset = ByteConstants.charset;
            int length = bytes.length;
            for (byte b : bytes) {
                length = (length * 31) + b;
            }
            return length == 0 ? 1 : length;
        } else if (!(value instanceof UnhashableValue)) {
            return value.hashCode();
        } else {
            throw new UnsupportedOperationException();
        }
    }

    public final void ensureMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }

    public final void clear() {
        ensureMutable();
        super.clear();
    }

    public final Set<Map.Entry<K, V>> entrySet() {
        return isEmpty() ? Collections.emptySet() : super.entrySet();
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof Map)) {
            return false;
        }
        Map map = (Map) obj;
        if (this == map) {
            return true;
        }
        if (size() != map.size()) {
            return false;
        }
        for (Map.Entry<K, V> entry : entrySet()) {
            if (!map.containsKey(entry.getKey())) {
                return false;
            }
            Object value = entry.getValue();
            Object other = map.get(entry.getKey());
            // Arrays are compared element by element, because array equals is identity.
            if (value instanceof byte[] && other instanceof byte[]) {
                if (!Arrays.equals((byte[]) value, (byte[]) other)) {
                    return false;
                }
            } else if (!value.equals(other)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        int i = 0;
        // Key and value hashes are XORed and then summed over entries, so iteration order does not
        // change the result.
        for (Map.Entry<K, V> entry : entrySet()) {
            int hashCode = hashOfKey(entry.getKey()) ^ hashOfKey(entry.getValue());
            i += hashCode;
        }
        return i;
    }

    public final V put(K k, V v) {
        ensureMutable();
        Charset charset = ByteConstants.charset;
        Objects.requireNonNull(k);
        Objects.requireNonNull(v);
        return super.put(k, v);
    }

    public final void putAll(Map<? extends K, ? extends V> map) {
        ensureMutable();
        // Every key and value is checked before super.putAll runs, so a null anywhere leaves the
        // map unchanged.
        for (K k : map.keySet()) {
            Charset charset = ByteConstants.charset;
            Objects.requireNonNull(k);
            Objects.requireNonNull(map.get(k));
        }
        super.putAll(map);
    }

    public final V remove(Object obj) {
        ensureMutable();
        return super.remove(obj);
    }

    public FreezableMap(Map<K, V> map) {
        super(map);
    }
}
