// Compile-only stand-in for ML Kit's usage-log event options: used only by the unreached proto.TranslationClient; nothing in the app calls it.
package com.google.android.gms.internal.mlkit_translate;

public final class r_2 {
}
