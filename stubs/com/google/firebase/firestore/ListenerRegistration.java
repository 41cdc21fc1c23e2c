// Stand-in for Cloud Firestore's ListenerRegistration (not served): the local store has no
// changes from elsewhere, so a snapshot listener fires once, unless removed before.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

public interface ListenerRegistration {

    void remove();

    static <T> ListenerRegistration once(Task<T> task, EventListener<T> listener) {
        boolean[] removed = {false};
        task.addOnCompleteListener(done -> {
            if (!removed[0]) {
                listener.onEvent(done.isSuccessful() ? done.getResult() : null,
                        (FirebaseFirestoreException) done.getException());
            }
        });
        return () -> removed[0] = true;
    }
}
