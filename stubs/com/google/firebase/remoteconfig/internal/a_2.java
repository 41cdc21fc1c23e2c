// Compile-only stand-in for Remote Config's fetch handler (fetch response): only the unreached TaskHandler uses it; nothing in the app
// calls it.
package com.google.firebase.remoteconfig.internal;

public final class a_2 {
    public static int[] j;

    public static final class a_3 {
    }
}
