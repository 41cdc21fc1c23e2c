// Compile-only stand-in for Firestore's LocalStore (its caches): only the unreached ActionTask uses it; nothing in the app
// calls it.
package local;

public final class LocalStore {
    public static final int CLASS_INIT = 0;
    public MutationQueue mutationQueue;
    public RemoteDocumentCache remoteDocuments;
    public LocalDocuments localDocuments;
}
