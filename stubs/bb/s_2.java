// Stand-in for Cloud Firestore's parsed value (not served): a where filter's value as the store
// keeps it (see com.google.firebase.firestore.UserDataReader).
package bb;

public final class s_2 {

    public final Object a;

    public s_2(Object a) {
        this.a = a;
    }
}
