package proto;

/** Maps {@link l4.d_2} ordinals to the switch cases used by {@link TransportLogger#toEvent}. */
public final class PriorityIndexMap {
    public static final int[] PRIORITY_CASES = new int[com.google.android.datatransport.Priority.values().length];

    static {
        try {
            PRIORITY_CASES[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            PRIORITY_CASES[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            PRIORITY_CASES[0] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
