// Compile-only stand-in for Firebase Auth's shaded Tink (keyset protos and registry) (OutputPrefixType, in its order: the code reads the ordinal): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package com.google.android.gms.internal.firebase_auth_api;

public enum n_2 {
    UNKNOWN_PREFIX,
    TINK,
    LEGACY,
    RAW,
    CRUNCHY
}
