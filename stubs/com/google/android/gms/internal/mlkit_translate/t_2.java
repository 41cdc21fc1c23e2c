// Compile-only stand-in for an ML Kit SDK protobuf message enum (a result status; r = its number): used only by the unreached proto.ResultInfo; nothing in the app calls it.
package com.google.android.gms.internal.mlkit_translate;

public final class t_2 {
    public int r;
}
