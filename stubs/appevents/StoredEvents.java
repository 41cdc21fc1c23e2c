// Compile-only stand-in for the Facebook SDK's PersistedEvents (its private event map): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package appevents;

import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;

import java.util.HashMap;
import java.util.List;

public final class StoredEvents {
    public HashMap<AccessTokenAppIdPair, List<AppEvent>> events;
}
