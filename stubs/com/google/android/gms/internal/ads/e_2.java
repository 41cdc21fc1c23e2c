// Compile-only stand-in for Google Mobile Ads SDK internals (its component-builder requirement check): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package com.google.android.gms.internal.ads;

public final class e_2 {
    public static void t(Object module, Class<?> moduleClass) {
        throw new UnsupportedOperationException();
    }
}
