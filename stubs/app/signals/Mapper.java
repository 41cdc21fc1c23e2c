// Compile-only stand-in for Google Mobile Ads SDK internals (Function): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package app.signals;

public interface Mapper {
}
