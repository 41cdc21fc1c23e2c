// Compile-only stand-in for ML Kit's remote-config client (the trace of one fetch or activation): used only by the unreached app.remoteconfig.RemoteConfigFetcher and keyset.KeysetWrapper; nothing in the app calls it.
package proto;

import com.google.android.gms.internal.mlkit_translate.d0_2;

public final class ConfigUpdate {
    public int responseCode;
    public ErrorLog errorLog;

    public void start() {
        throw new UnsupportedOperationException();
    }

    public void stop() {
        throw new UnsupportedOperationException();
    }

    public void begin() {
        throw new UnsupportedOperationException();
    }

    public void end() {
        throw new UnsupportedOperationException();
    }

    public void setError(d0_2 error) {
        throw new UnsupportedOperationException();
    }

    public static final class ErrorLog {
        public void record(d0_2 error) {
            throw new UnsupportedOperationException();
        }
    }
}
