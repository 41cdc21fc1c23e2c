// Compile-only stand-in for Google Mobile Ads SDK internals (an ad being loaded): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package app.signals;

import java.util.concurrent.Executor;

public final class PendingAd<T> {
    public PendingAd(ComponentFactory factory, AdRequestContext requestContext, RequestParams params, String adUnitId, Executor executor,
            ExtraParams extras, Object unused) {
    }
}
