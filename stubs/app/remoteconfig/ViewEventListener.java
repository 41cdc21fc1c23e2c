// Compile-only stand-in for Google Mobile Ads SDK internals (an ad view's event listener): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package app.remoteconfig;

import android.view.View;

public interface ViewEventListener {
    void onClick();

    void onImpression();

    void attach(View view);
}
