// Compile-only stand-in for Google Mobile Ads SDK internals (its Objects.equal): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package com.google.android.gms.internal.ads;

public final class g1_2 {
    public static boolean g(Object a, Object b) {
        throw new UnsupportedOperationException();
    }
}
