// Compile-only stand-in for Firestore's RemoteDocumentCache (documents): only the unreached ActionTask uses it; nothing in the app
// calls it.
package local;

import java.util.Map;
import java.util.Set;

public final class RemoteDocumentCache {
    public documents.MutableDocument get(documents.DocumentKey key) {
        throw new UnsupportedOperationException();
    }

    public void add(documents.MutableDocument document, documents.SnapshotVersion version) {
    }

    public Map getAll(Set<documents.DocumentKey> keys) {
        throw new UnsupportedOperationException();
    }
}
