// Compile-only stand-in for Firestore's SnapshotVersion (ordering): only the unreached ActionTask uses it; nothing in the app
// calls it.
package documents;

public final class SnapshotVersion implements Comparable<SnapshotVersion> {
    @Override
    public int compareTo(SnapshotVersion other) {
        throw new UnsupportedOperationException();
    }
}
