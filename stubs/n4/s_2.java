// Compile-only stand-in for datatransport's CCT log response parser (reads a response): only the unreached TaskHandler uses it; nothing in the app
// calls it.
package n4;

import java.io.Reader;

public final class s_2 {
    public static Object a(Reader reader) {
        throw new UnsupportedOperationException();
    }
}
