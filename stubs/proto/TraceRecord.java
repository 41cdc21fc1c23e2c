// Compile-only stand-in for the ML Kit SDK's trace of one install-id call: used only by the unreached proto.InstallationIdManager; nothing in the app calls it.
package proto;

import com.google.android.gms.internal.mlkit_translate.d0_2;

import java.util.List;

public final class TraceRecord {
    public List<d0_2> event;

    public void start() {
        throw new UnsupportedOperationException();
    }

    public void stop() {
        throw new UnsupportedOperationException();
    }

    public void addEvent(d0_2 error) {
        throw new UnsupportedOperationException();
    }
}
