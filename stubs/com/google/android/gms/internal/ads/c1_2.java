// Compile-only stand-in for Google Mobile Ads SDK internals (its future helpers: transform, catching, timeout, failed): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package com.google.android.gms.internal.ads;

import app.signals.AsyncResult;
import app.signals.AsyncTransform;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class c1_2 {
    public static AsyncResult g(AsyncResult input, AsyncTransform transform, Executor executor) {
        throw new UnsupportedOperationException();
    }

    public static AsyncResult e(AsyncResult input, Class exceptionType, AsyncTransform fallback, Executor executor) {
        throw new UnsupportedOperationException();
    }

    public static AsyncResult f(AsyncResult input, long time, TimeUnit unit, ScheduledExecutorService scheduler) {
        throw new UnsupportedOperationException();
    }

    public static AsyncResult a(Throwable failure) {
        throw new UnsupportedOperationException();
    }
}
