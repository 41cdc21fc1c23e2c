// Compile-only stand-in for Google Mobile Ads SDK internals (a tracked task's completion callback): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package app.signals;

public final class CompletionHandler {
    public CompletionHandler(app.remoteconfig.RemoteConfigFetcher fetcher, TrackedTask task) {
    }
}
