// Compile-only stand-in for Google Mobile Ads SDK internals (a component module): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package app.signals;

public final class ComponentModule {
    public ComponentModule(int kind) {
    }
}
