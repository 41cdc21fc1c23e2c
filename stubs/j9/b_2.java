// Compile-only stand-in for Crashlytics' deferred native component (the component slot): only the unreached TaskHandler uses it; nothing in the app
// calls it.
package j9;

import java.util.concurrent.atomic.AtomicReference;

public final class b_2 {
    public final AtomicReference<a_2> b = new AtomicReference<>();
}
