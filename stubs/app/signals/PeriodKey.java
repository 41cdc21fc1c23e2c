// Compile-only stand-in for the ads SDK's media-player internals (MediaSource.MediaPeriodId): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package app.signals;

public final class PeriodKey {
    public Object uid;
    public int adGroupIndex;
    public int adIndex;
    public int nextAdGroupIndex;
}
