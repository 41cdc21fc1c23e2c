// Stand-in for Cloud Firestore's document (not served): a stored document, its key
// "collection/id" and fields. e() = has local writes not yet sent: never, the local store writes
// at once.
package ja;

import java.util.Map;

public final class e_2 {

    public final String key;
    public final Map<String, Object> fields;

    public e_2(String key, Map<String, Object> fields) {
        this.key = key;
        this.fields = fields;
    }

    public boolean e() {
        return false;
    }
}
