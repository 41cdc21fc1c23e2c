// Compile-only stand-in for Google Mobile Ads SDK internals (a built component graph): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package app.signals;

public interface AdComponentGraph {
}
