// Compile-only stand-in for Firebase Auth's shaded Tink (keyset protos and registry) (KeyStatusType): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package com.google.android.gms.internal.firebase_auth_api;

public enum m_2 {
    UNKNOWN_STATUS,
    ENABLED
}
