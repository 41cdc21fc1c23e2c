// Compile-only stand-in for the ads SDK's media-player internals (Player): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package app.signals;

public interface Player {
    Timeline getTimeline();

    int getPeriodIndex();

    boolean isPlayingAd();

    long getPosition();

    int getAdGroupIndex();

    int getAdIndexInAdGroup();
}
