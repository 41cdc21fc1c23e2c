// Compile-only stand-in for the ads SDK's media-player internals (MediaItem.LocalConfiguration): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package app.signals;

import android.net.Uri;

import java.util.List;

public final class PlaybackSource {
    public PlaybackSource(Uri uri, List streamKeys, List subtitles) {
    }
}
