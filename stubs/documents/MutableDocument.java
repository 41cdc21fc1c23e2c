// Compile-only stand-in for Firestore's MutableDocument (version and key): only the unreached ActionTask uses it; nothing in the app
// calls it.
package documents;

public final class MutableDocument {
    public SnapshotVersion version;
    public DocumentKey key;

    public boolean isValidDocument() {
        throw new UnsupportedOperationException();
    }
}
