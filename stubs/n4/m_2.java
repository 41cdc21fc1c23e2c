// Compile-only stand-in for datatransport's CCT log response (next request wait): only the unreached TaskHandler uses it; nothing in the app
// calls it.
package n4;

public final class m_2 {
    public long a;
}
