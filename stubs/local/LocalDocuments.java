// Compile-only stand-in for Firestore's LocalDocumentsView (local view): only the unreached ActionTask uses it; nothing in the app
// calls it.
package local;

import java.util.Map;

public final class LocalDocuments {
    public RemoteDocumentCache remoteDocuments;

    public Object computeLocalView(Map documents) {
        throw new UnsupportedOperationException();
    }
}
