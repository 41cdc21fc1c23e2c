// One write of the Firestore stand-in's batches (see fa.u_2): the document key
// "collection/id", its new fields (null deletes the document) and whether they are merged into
// the stored ones.
package writes;

import java.util.Map;

public final class Mutation {

    public final String key;
    public final Map<String, Object> fields;
    public final boolean merge;

    public Mutation(String key, Map<String, Object> fields, boolean merge) {
        this.key = key;
        this.fields = fields;
        this.merge = merge;
    }
}
