// Compile-only stand-in for Firebase App Check's internal token provider (listener registration): only the unreached TaskHandler uses it; nothing in the app
// calls it.
package g9;

public interface b_2 {
    void a(Object listener);
}
