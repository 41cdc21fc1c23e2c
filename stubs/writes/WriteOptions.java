// Stand-in for Cloud Firestore's SetOptions (not served) under the name WordWriteCallback uses:
// DEFAULT overwrites the whole document.
package writes;

public final class WriteOptions extends fa.q_2 {

    public static final WriteOptions DEFAULT = new WriteOptions();

    private WriteOptions() {
        super(false, null);
    }
}
