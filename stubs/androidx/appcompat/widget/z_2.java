// Compile-only stand-in for an R8-merged ML Kit / Tink helper: the usage-log event (k = its bytes) and the keyset input source (p = its stream): used only by the unreached proto.TransportLogger and keyset.KeysetWrapper; nothing in the app calls it.
package androidx.appcompat.widget;

import java.io.InputStream;

public final class z_2 {
    public byte[] k(int eventType, boolean json) {
        throw new UnsupportedOperationException();
    }

    public InputStream p() {
        throw new UnsupportedOperationException();
    }
}
