// Compile-only stand-in for the Facebook SDK's SessionEventsState (its private accumulated events): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package appevents;

import com.facebook.appevents.AppEvent;
import com.facebook.internal.AttributionIdentifiers;

import java.util.List;

public final class EventBuffer {
    public List<AppEvent> pendingEvents;

    public EventBuffer(AttributionIdentifiers attributionIdentifiers, String anonymousAppDeviceGUID) {
    }

    public void addEvent(AppEvent event) {
        throw new UnsupportedOperationException();
    }
}
