// Compile-only stand-in for Google Mobile Ads SDK internals (a Function as an AsyncFunction): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package app.signals;

public final class MapperTransform implements AsyncTransform {
    public MapperTransform(Mapper mapper, int kind) {
    }
}
