// Compile-only stand-in for the ads SDK's media-player internals (Timeline.Period): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package app.signals;

public final class Period {
    public int getAdGroupIndexAfterPositionUs(long positionUs) {
        throw new UnsupportedOperationException();
    }

    public long getPositionInWindowUs() {
        throw new UnsupportedOperationException();
    }
}
