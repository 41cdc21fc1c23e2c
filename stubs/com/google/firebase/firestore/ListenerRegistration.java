// Stand-in for Cloud Firestore's ListenerRegistration (not served): remove() stops a snapshot
// listener (see ha.v_2).
package com.google.firebase.firestore;

public interface ListenerRegistration {

    void remove();
}
