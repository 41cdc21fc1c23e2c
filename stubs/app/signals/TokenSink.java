// Compile-only stand-in for Firebase Auth's internals (a token receiver over IPC): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package app.signals;

import android.os.RemoteException;

import java.util.ArrayList;

public interface TokenSink {
    void reportError(String message) throws RemoteException;

    void deliverTokens(ArrayList tokens) throws RemoteException;
}
