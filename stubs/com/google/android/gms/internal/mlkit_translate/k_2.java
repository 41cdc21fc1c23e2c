// Compile-only stand-in for ML Kit's shaded protobuf-lite runtime (WireFormat.FieldType): used only by the unreached proto.MessageFieldSerializer; nothing in the app calls it.
package com.google.android.gms.internal.mlkit_translate;

public enum k_2 {
    MESSAGE
}
