// Compile-only stand-in for datatransport runtime's AutoValue_SchedulerConfig_ConfigValue (its builder and flag set): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import java.util.Set;

public final class b_2 {
    public abstract static class b_3 extends c_2.a_2.a_3 {
        public Set c;
    }
}
