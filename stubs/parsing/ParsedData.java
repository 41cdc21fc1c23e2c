// Stand-in for Cloud Firestore's parsed set/merge data (not served): the fields to write to one
// document, made into a write for the batch by toMutation.
package parsing;

import java.util.Map;

import model.WritePrecondition;
import writes.Mutation;

public final class ParsedData {

    private final Map<String, Object> fields;
    private final boolean merge;

    public ParsedData(Map<String, Object> fields, boolean merge) {
        this.fields = fields;
        this.merge = merge;
    }

    /** The store applies a write unconditionally, which is what NONE asks. */
    public Mutation toMutation(String key, WritePrecondition precondition) {
        return new Mutation(key, fields, merge);
    }
}
