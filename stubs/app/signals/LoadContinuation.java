// Compile-only stand-in for Google Mobile Ads SDK internals (the step after a component loads): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package app.signals;

public final class LoadContinuation implements AsyncTransform {
    public LoadContinuation(app.remoteconfig.RemoteConfigFetcher fetcher, AdRequestContext requestContext, PendingAd pendingAd,
            ComponentFactory factory, AdComponent component) {
    }
}
