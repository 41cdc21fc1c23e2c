// Compile-only stand-in for Firebase components' Deferred (deferred handler): only the unreached TaskHandler uses it; nothing in the app
// calls it.
package qa;

public final class a_2 {
    public interface a_3 {
        void f(b_2 provider);
    }
}
