// Compile-only stand-in for Google Mobile Ads SDK internals (its direct executor): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package app.signals;

import java.util.concurrent.Executor;

public final class AdExecutors {
    public static final Executor DEFAULT = null;
}
