// Compile-only stand-in for ML Kit's shaded Guava (RegularImmutableMap: its size and alternating key/value array): used only by the unreached proto.ImmutableEntryList; nothing in the app calls it.
package com.google.android.gms.internal.mlkit_translate;

public final class j_2 {
    public int w;
    public Object[] v;
}
