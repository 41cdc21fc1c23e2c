// Compile-only stand-in for Firebase Auth's internals (the callbacks of one call): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package authapi;

import android.os.RemoteException;

public final class ResultCallbacks {
    public Service service;
    public logging.LogHelper logger;

    public interface Service {
        void onFailureWithCredential(ResultParcel result) throws RemoteException;
    }
}
