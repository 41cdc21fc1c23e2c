// Compile-only stand-in for datatransport runtime's AutoValue_SchedulerConfig: used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import java.util.Map;

public final class a_2 {
    public a_2(eventstore.EventStoreModule clock, Map values) {
    }
}
