// Compile-only stand-in for Google Mobile Ads SDK internals (a component builder): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package app.signals;

public interface ComponentBuilder {
    ComponentBuilder withRequest(RequestModule requestModule);

    ComponentBuilder withAdUnit(AdUnitModule adUnitModule);

    AdComponentGraph buildComponent();
}
