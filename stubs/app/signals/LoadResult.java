// Compile-only stand-in for Google Mobile Ads SDK internals (a component load's result): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package app.signals;

public final class LoadResult {
    public AdComponent component;
    public Failure failure;
    public Object info;

    public static final class Failure extends Exception {
        public ErrorInfo errorInfo;
    }

    public static final class ErrorInfo {
        public void attach(Object metadata) {
            throw new UnsupportedOperationException();
        }
    }
}
