// Compile-only stand-in for Firebase Auth's shaded Tink (keyset protos and registry) (KeyData.KeyMaterialType): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package com.google.android.gms.internal.firebase_auth_api;

public enum l_2 {
    UNKNOWN_KEYMATERIAL,
    SYMMETRIC,
    ASYMMETRIC_PRIVATE,
    ASYMMETRIC_PUBLIC
}
