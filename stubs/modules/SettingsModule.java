// Compile-only stand-in for Google Mobile Ads SDK internals (a component module): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package modules;

public final class SettingsModule {
    public SettingsModule(int kind) {
    }
}
