// Stand-in for Cloud Firestore's SetOptions (not served): merge() keeps a document's other
// fields when set() writes some.
package com.google.firebase.firestore;

public final class SetOptions {

    final boolean merge;

    private SetOptions(boolean merge) {
        this.merge = merge;
    }

    public static SetOptions merge() {
        return new SetOptions(true);
    }
}
