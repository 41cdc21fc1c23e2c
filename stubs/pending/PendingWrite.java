// Compile-only stand-in for Firestore's MutationBatchResult (a written batch): only the unreached ActionTask uses it; nothing in the app
// calls it.
package pending;

public final class PendingWrite {
    public Object batch;
    public Object streamToken;
    public Object docVersions;
    public Object mutationResults;
    public Object commitVersion;
}
