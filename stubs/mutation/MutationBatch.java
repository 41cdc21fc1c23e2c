// Compile-only stand-in for Firestore's MutationBatch (its mutations): only the unreached ActionTask uses it; nothing in the app
// calls it.
package mutation;

import java.util.List;
import java.util.Set;

public final class MutationBatch {
    public List<Mutation> mutations;

    public Set<documents.DocumentKey> getKeys() {
        throw new UnsupportedOperationException();
    }
}
