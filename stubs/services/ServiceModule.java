// Compile-only stand-in for Google Mobile Ads SDK internals (a component module): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package services;

public final class ServiceModule {
    public ServiceModule(int kind) {
    }
}
