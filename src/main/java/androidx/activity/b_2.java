package androidx.activity;

/**
 * The app's shared string-building step, as its message code calls it: a(builder, middle, end)
 * appends middle and end and gives the whole text.
 */
public final class b_2 {

    private b_2() {
    }

    public static String a(StringBuilder builder, String middle, String end) {
        return builder.append(middle).append(end).toString();
    }
}
