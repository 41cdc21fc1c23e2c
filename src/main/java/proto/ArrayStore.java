/*
 * Holds parallel arrays of int keys and object values that are compared by content. EMPTY holds
 * zero-length arrays, while the no-argument constructor starts with eight slots in each array.
 */
package proto;

public final class ArrayStore {
    public static final ArrayStore EMPTY = new ArrayStore(new int[0], new Object[0]);
    public Object[] values;
    public int memoizedHash;
    public int[] keys;

    public ArrayStore() {
        this(new int[8], new Object[8]);
    }

    public ArrayStore(int[] keys, Object[] values) {
        this.memoizedHash = -1;
        this.keys = keys;
        this.values = values;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (!(object instanceof ArrayStore)) {
            return false;
        }
        ArrayStore other = (ArrayStore) object;
        // Keys are compared element by element and values deeply, so arrays nested inside values
        // count as equal when their contents match. Equal stores also share the same fixed hash
        // code.
        if (!java.util.Arrays.equals(keys, other.keys) || !java.util.Arrays.deepEquals(values, other.values)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 506991;
    }
}
