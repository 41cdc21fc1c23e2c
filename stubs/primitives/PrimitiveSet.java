// Compile-only stand-in for Firebase Auth's shaded Tink (keyset protos and registry) (PrimitiveSet, its entries and primary): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package primitives;

import java.util.List;

public final class PrimitiveSet {
    public Object entries;
    public Object primary;
    public Object primitiveClass;

    public PrimitiveSet(Class primitiveClass) {
    }

    public List getEntries(byte[] identifier) {
        throw new UnsupportedOperationException();
    }
}
