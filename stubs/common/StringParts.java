// Compile-only stand-in for a string join helper: used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package common;

public final class StringParts {
    public static String join(StringBuilder builder, String... parts) {
        throw new UnsupportedOperationException();
    }
}
