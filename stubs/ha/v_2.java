// Stand-in for Cloud Firestore's listener registration (not served): remove() stops the events
// by muting the listener (the local client answers each listen once and keeps no listeners).
package ha;

import com.google.firebase.firestore.ListenerRegistration;

public final class v_2 implements ListenerRegistration {

    private final e_2<?> listener;

    public v_2(p_2 client, b0_2 queryListener, e_2<?> listener) {
        this.listener = listener;
    }

    @Override
    public void remove() {
        listener.mute();
    }
}
