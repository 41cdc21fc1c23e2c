// Compile-only stand-in for Firestore's MutationQueue (batches): only the unreached ActionTask uses it; nothing in the app
// calls it.
package local;

public final class MutationQueue {
    public void acknowledgeBatch(mutation.MutationBatch batch, bytes.ByteSequence streamToken) {
    }

    public void removeBatch(mutation.MutationBatch batch) {
    }

    public void performConsistencyCheck() {
    }
}
