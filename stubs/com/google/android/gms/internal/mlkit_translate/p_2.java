// Compile-only stand-in for ML Kit's internal copy of firebase-encoders-proto's Protobuf.IntEncoding: used only by the unreached proto encoders and ProtobufAnnotation; nothing in the app calls it.
package com.google.android.gms.internal.mlkit_translate;

public enum p_2 {
    DEFAULT
}
