// Compile-only stand-in for datatransport's event store client (a critical section): only the unreached TaskHandler uses it; nothing in the app
// calls it.
package t4;

public final class c_2 {
    public Object A() {
        throw new UnsupportedOperationException();
    }

    public Iterable<o4.i_2> y0() {
        throw new UnsupportedOperationException();
    }
}
