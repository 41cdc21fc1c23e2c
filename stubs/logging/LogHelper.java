// Compile-only stand-in for Google Play services' Logger (its tag and format): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package logging;

public final class LogHelper {
    public String tag;

    public String format(String message, Object[] args) {
        throw new UnsupportedOperationException();
    }
}
