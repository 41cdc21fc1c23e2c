package android.support.v4.media;

/**
 * The app's shared string-building step, as its message code calls it: a(text) starts a
 * StringBuilder with text.
 */
public final class b_2 {

    private b_2() {
    }

    public static StringBuilder a(String text) {
        return new StringBuilder(text);
    }
}
