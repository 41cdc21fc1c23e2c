// Compile-only stand-in for an ML Kit SDK protobuf message enum (a config value kind): used only by the unreached proto.TranslateConfig; nothing in the app calls it.
package com.google.android.gms.internal.mlkit_translate;

public final class q_2 {
}
