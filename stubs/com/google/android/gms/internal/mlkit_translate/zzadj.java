// Compile-only stand-in for ML Kit's shaded protobuf-lite runtime (UninitializedMessageException): used only by the unreached proto.MessageBuilder; nothing in the app calls it.
package com.google.android.gms.internal.mlkit_translate;

public final class zzadj extends RuntimeException {
}
