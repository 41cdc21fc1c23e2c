// Compile-only stand-in for datatransport's work initializer (store and scheduler): only the unreached TaskHandler uses it; nothing in the app
// calls it.
package s4;

public final class k_2 {
    public t4.c_2 b;
    public u4.a_2 c;
}
