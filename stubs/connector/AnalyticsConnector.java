// Compile-only stand-in for Firebase's AnalyticsConnector: used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package connector;

import android.os.Bundle;

public interface AnalyticsConnector {
    void logEvent(String origin, String name, Bundle params);
}
