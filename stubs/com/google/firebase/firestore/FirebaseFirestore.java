// Stand-in for Cloud Firestore (not served): a small document store on the device. Collections
// of documents with fields, kept in the app's files dir as one JSON file (org.json, see ha.p_2):
// get, set, delete, a where-equal query, write batches and one-shot snapshot listeners. Writes and
// reads return a served gms Task; its listeners run on the main thread. Members as the code calls
// them: a(path) = collection(path), b() = make sure the client is set up, f = the data reader,
// h = the client, c(...) = a new instance for the component d_2.
package com.google.firebase.firestore;

import android.content.Context;

public class FirebaseFirestore {

    public final UserDataReader f = new UserDataReader();

    public ha.p_2 h;

    private final Context context;

    private FirebaseFirestore(Context context) {
        this.context = context;
    }

    public static FirebaseFirestore c(Context context, y8.c_2 app, Object credentials, String database,
            d_2 registry, Object metadata) {
        return new FirebaseFirestore(context);
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    /** The code's spelling of {@link #collection(String)}. */
    public CollectionReference a(String path) {
        return collection(path);
    }

    public synchronized void b() {
        if (h == null) {
            h = new ha.p_2(context);
        }
    }
}
