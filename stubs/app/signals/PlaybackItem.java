// Compile-only stand-in for the ads SDK's media-player internals (MediaItem): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package app.signals;

import android.net.Uri;

public final class PlaybackItem {
    public PlaybackItem(String id, ClipSettings clip, PlaybackSource source, LiveSettings live, ItemMetadata metadata) {
    }
}
