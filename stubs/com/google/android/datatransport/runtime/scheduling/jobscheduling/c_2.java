// Compile-only stand-in for datatransport runtime's SchedulerConfig (its ConfigValue builder and flags): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public abstract class c_2 {
    public abstract static class a_2 {
        public static a_3 a() {
            throw new UnsupportedOperationException();
        }

        public abstract static class a_3 {
            public abstract a_3 b(long delta);

            public abstract a_3 c(long maxAllowedDelay);

            public abstract a_2 a();
        }
    }

    public enum b_2 {
        NETWORK_UNMETERED,
        DEVICE_IDLE
    }
}
