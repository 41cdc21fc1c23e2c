// Compile-only stand-in for Google Mobile Ads SDK internals (the generated component graph): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package app.signals;

public final class DefaultAdComponentGraph implements AdComponentGraph {
    public DefaultAdComponentGraph(AppComponent app, ProviderModule first, ProviderModule second, modules.SettingsModule settings,
            services.ServiceModule service, EventModule event, ContextModule context, ComponentModule component, ConfigModule config,
            Object unused, RequestModule request, AdUnitModule adUnit) {
    }
}
