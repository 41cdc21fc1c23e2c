// Stand-in for Cloud Firestore's query filter (not served): matches(document) says whether a
// stored document passes it. a_2 = the filter operators, r = each one's text; their order is the
// one the callers' conflict rules go by (CategoryWordsQuery).
package ha;

public abstract class l_2 {

    public abstract boolean matches(ja.e_2 document);

    public enum a_2 {
        LESS_THAN("<"),
        LESS_THAN_OR_EQUAL("<="),
        EQUAL("=="),
        NOT_EQUAL("!="),
        GREATER_THAN(">"),
        GREATER_THAN_OR_EQUAL(">="),
        ARRAY_CONTAINS("array_contains"),
        ARRAY_CONTAINS_ANY("array_contains_any"),
        IN("in"),
        NOT_IN("not_in");

        public final String r;

        a_2(String r) {
            this.r = r;
        }
    }
}
