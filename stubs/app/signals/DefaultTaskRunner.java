// Compile-only stand-in for Google Mobile Ads SDK internals (the default task runner): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package app.signals;

public final class DefaultTaskRunner extends TaskRunner {
}
