// Compile-only stand-in for Firebase Auth's shaded Tink (keyset protos and registry) (PrimitiveWrapper): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package authapi;

import primitives.PrimitiveSet;

public interface PrimitiveWrapper {
    Class getInputPrimitiveClass();

    Object wrap(PrimitiveSet primitiveSet);
}
