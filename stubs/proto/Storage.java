// Compile-only stand-in for ML Kit's installation-id client (token storage): used only by the unreached proto.InstallationIdManager; nothing in the app calls it.
package proto;

import android.content.Context;

public final class Storage {
    public Storage(Context context) {
    }

    public Token load(TraceRecord trace) {
        throw new UnsupportedOperationException();
    }

    public void store(Token token, TraceRecord trace) {
        throw new UnsupportedOperationException();
    }
}
