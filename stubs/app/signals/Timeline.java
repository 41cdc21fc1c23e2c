// Compile-only stand-in for the ads SDK's media-player internals (Timeline): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package app.signals;

public interface Timeline {
    boolean isEmpty();

    Object getPeriodUid(int periodIndex);

    Period getPeriod(int periodIndex, Period period, boolean setIds);

    int indexOfPeriod(Object uid);
}
