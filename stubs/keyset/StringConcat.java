// Compile-only stand-in for a string join helper: used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package keyset;

public final class StringConcat {
    public static String concat(StringBuilder builder, String... parts) {
        throw new UnsupportedOperationException();
    }
}
