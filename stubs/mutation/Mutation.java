// Compile-only stand-in for Firestore's Mutation (a change): only the unreached ActionTask uses it; nothing in the app
// calls it.
package mutation;

public final class Mutation {
    public documents.DocumentKey key;

    public void applyToRemoteDocument(documents.MutableDocument document, MutationResult result) {
    }
}
