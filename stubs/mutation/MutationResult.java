// Compile-only stand-in for Firestore's MutationResult (type): only the unreached ActionTask uses it; nothing in the app
// calls it.
package mutation;

public final class MutationResult {
}
