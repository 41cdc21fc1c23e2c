package util;

/**
 * The app's int-coded enums (user level 1..3, daily goal 1..6, learning stage 1..5): value v has
 * ordinal v - 1, and 0 means "none".
 */
public final class CategoryTypeResolver {
    private static final String[] STAGES = {"CATEGORIES", "FILTER", "LOOP", "PRACTICE", "FINISHED"};

    private CategoryTypeResolver() {}

    public static int ordinal(int value) {
        return value - 1;
    }

    /** The codes 1..count of an int-coded enum. */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /** A learning stage's name, for the logs. */
    public static String describe(int stage) {
        return stage >= 1 && stage <= STAGES.length ? STAGES[stage - 1] : "null";
    }
}
