// Stand-in for Cloud Firestore's component (not served) that keeps one FirebaseFirestore per
// database name for an app (field a), with what a new instance is made from: b the app, c its
// context, d and e the credentials and metadata providers (none: the local store needs neither).
package com.google.firebase.firestore;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class d_2 {

    public final Map<String, FirebaseFirestore> a = new HashMap<>();
    public final y8.c_2 b;
    public final Context c;
    public final Object d = null;
    public final Object e = null;

    public d_2(y8.c_2 app) {
        this.b = app;
        this.c = app.a;
    }
}
