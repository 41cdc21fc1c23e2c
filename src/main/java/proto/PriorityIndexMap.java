package proto;

/** Maps {@link com.google.android.datatransport.Priority} ordinals to the switch cases used by {@link TransportLogger#toEvent}. */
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
