// Compile-only stand-in for the ML Kit SDK's usage logger for install-id and remote-config traces: used only by the unreached proto.InstallationIdManager, proto.ConfigClient and keyset.KeysetWrapper; nothing in the app calls it.
package tracing;

import com.google.android.gms.internal.mlkit_translate.b0_2;

public final class Lock {
    public Lock(int kind) {
    }

    public void log(b0_2 event, Object trace) {
        throw new UnsupportedOperationException();
    }
}
