// Compile-only stand-in for Google Mobile Ads SDK internals (a loader of ad components): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package app.signals;

public abstract class ComponentAdLoader implements AdLoader {
    public Object loadComponent(AdRequestContext requestContext, ComponentFactory factory, AdComponent component) {
        throw new UnsupportedOperationException();
    }
}
