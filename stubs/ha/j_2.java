// Stand-in for Cloud Firestore's listen options (not served): a_2 says which changes a listener
// is told of (a: document metadata, b: query metadata, c: wait for the server). The local store
// has no such changes, so a listener hears the one snapshot either way.
package ha;

public final class j_2 {

    private j_2() {
    }

    public static final class a_2 {
        public boolean a;
        public boolean b;
        public boolean c;
    }
}
