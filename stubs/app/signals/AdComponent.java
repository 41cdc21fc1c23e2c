// Compile-only stand-in for Google Mobile Ads SDK internals (an ad component): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package app.signals;

public interface AdComponent extends AdComponentGraph {
    AdConfig getConfig();

    Object getMetadata();

    State getState();

    final class State {
        public Object responseInfo;
    }
}
