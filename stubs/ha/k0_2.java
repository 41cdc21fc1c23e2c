// Stand-in for Cloud Firestore's view snapshot (not served): the documents of the store that a
// query found, ordered by key.
package ha;

import java.util.List;

public final class k0_2 {

    public final List<ja.e_2> documents;

    public k0_2(List<ja.e_2> documents) {
        this.documents = documents;
    }
}
