// Compile-only stand-in for datatransport's CCT backend (its request and response): only the unreached TaskHandler uses it; nothing in the app
// calls it.
package app.tasks;

import java.net.URL;

public final class c_2 {
    public Object a;
    public int g;

    public static final class a_2 {
        public URL a;
        public Object b;
        public String c;
    }

    public static final class b_2 {
        public b_2(int code, URL redirect, long nextRequestMillis) {
        }
    }
}
