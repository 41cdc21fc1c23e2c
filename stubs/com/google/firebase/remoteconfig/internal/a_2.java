// Stand-in for Firebase Remote Config's fetch handler (firebase-config, not served) under its
// short name, as WordLoop calls it: c = the executor of its work, e = the fetched values,
// g = the stored fetch settings, i = the default minimum fetch interval (12 hours, in seconds),
// source = what a fetch brings (the in-app defaults; no remote service is asked); a_3 = a fetch
// response. j and a_3 are also named by the unreached TaskHandler.
package com.google.firebase.remoteconfig.internal;

import java.util.concurrent.Executor;

import ab.ConfigCache;
import ab.ConfigMetadata;

public final class a_2 {
    public static int[] j;

    public static final long i = 12 * 60 * 60;

    public final Executor c;

    public final ConfigCache e = new ConfigCache();

    public final ConfigMetadata g;

    public final ConfigCache source;

    public a_2(Executor c, ConfigMetadata g, ConfigCache source) {
        this.c = c;
        this.g = g;
        this.source = source;
    }

    public static final class a_3 {
    }
}
