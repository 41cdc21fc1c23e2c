// Compile-only stand-in for datatransport's TransportRuntime (transport-runtime): used only by the unreached proto.TransportLogger; nothing in the app calls it.
package o4;

import android.content.Context;

import com.google.android.datatransport.TransportFactory;

public final class m_2 {
    public static void b(Context context) {
        throw new UnsupportedOperationException();
    }

    public static m_2 a() {
        throw new UnsupportedOperationException();
    }

    public TransportFactory c(m4.a_2 destination) {
        throw new UnsupportedOperationException();
    }
}
