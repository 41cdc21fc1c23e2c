// Compile-only stand-in for Crashlytics' analytics event logger: used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package analytics;

import android.os.Bundle;

public interface Listener {
    void logEvent(String name, Bundle params);
}
