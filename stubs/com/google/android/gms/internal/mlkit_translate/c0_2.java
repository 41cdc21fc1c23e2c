// Compile-only stand-in for ML Kit's shaded Guava (ImmutableList): used only by the unreached proto.ImmutableEntryList; nothing in the app calls it.
package com.google.android.gms.internal.mlkit_translate;

import java.util.AbstractList;

public abstract class c0_2 extends AbstractList<Object> {
}
