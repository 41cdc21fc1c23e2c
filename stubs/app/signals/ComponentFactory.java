// Compile-only stand-in for Google Mobile Ads SDK internals (a component factory): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package app.signals;

public interface ComponentFactory {
    ComponentBuilder newBuilder(ComponentSpec spec);
}
