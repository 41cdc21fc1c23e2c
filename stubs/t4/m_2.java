// Compile-only stand-in for datatransport's SQLite event store (its row function and metadata): only the unreached TaskHandler uses it; nothing in the app
// calls it.
package t4;

public final class m_2 {
    public static l4.b_2 v;

    public interface b_2 {
        Object apply(Object value);
    }

    public static final class c_2 {
        public c_2(String key, String value, Object unused) {
        }
    }
}
