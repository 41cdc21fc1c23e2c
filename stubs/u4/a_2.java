// Compile-only stand-in for datatransport's synchronization guard and work scheduler (critical section): only the unreached TaskHandler uses it; nothing in the app
// calls it.
package u4;

public final class a_2 {
    public interface a_3 {
        Object b();
    }

    public void a(o4.i_2 context, int attempt) {
    }
}
