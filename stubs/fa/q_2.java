// Stand-in for Cloud Firestore's SetOptions (not served) under its short name: d = merge(),
// which keeps a document's other fields when a set writes some; merge and fieldMask as the
// writers read them (no mask: all given fields).
package fa;

import java.util.Set;

public class q_2 {

    public static final q_2 d = new q_2(true, null);

    public final boolean merge;
    public final Set<String> fieldMask;

    protected q_2(boolean merge, Set<String> fieldMask) {
        this.merge = merge;
        this.fieldMask = fieldMask;
    }
}
