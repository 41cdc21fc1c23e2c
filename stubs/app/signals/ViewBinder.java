// Compile-only stand-in for Google Mobile Ads SDK internals (an ad view binder): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package app.signals;

import android.view.View;

public final class ViewBinder {
    public void bind(View view) {
        throw new UnsupportedOperationException();
    }
}
