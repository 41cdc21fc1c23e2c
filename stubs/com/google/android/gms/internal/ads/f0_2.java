// Compile-only stand-in for Google Mobile Ads SDK internals (a task request and its name): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package com.google.android.gms.internal.ads;

public final class f0_2 {
    public String r;
}
