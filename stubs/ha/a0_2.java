// Stand-in for Cloud Firestore's core query (not served): the collection path e (collection
// group f), filters d, order-bys a, limit g and its kind h, start and end bounds i and j (the app
// sets no limit, order or bound). g() = the field of its inequality filter, c() = the field of
// its first order-by, i() = whether it is the path of one document; matches(document) = passes
// all filters.
package ha;

import java.util.List;

public final class a0_2 {

    public final String e;
    public final String f;
    public final List<l_2> d;
    public final List<OrderBy> a;
    public final long g;
    public final Object h;
    public final Object i;
    public final Object j;

    public a0_2(String e, String f, List<l_2> d, List<OrderBy> a, long g, Object h, Object i, Object j) {
        this.e = e;
        this.f = f;
        this.d = d;
        this.a = a;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }

    public ja.i_2 g() {
        for (l_2 filter : d) {
            if (filter instanceof k_2 && ((k_2) filter).d()) {
                return ((k_2) filter).c;
            }
        }
        return null;
    }

    public ja.i_2 c() {
        return a.isEmpty() ? null : a.get(0).b;
    }

    public boolean i() {
        return e.split("/").length % 2 == 0;
    }

    public boolean matches(ja.e_2 document) {
        for (l_2 filter : d) {
            if (!filter.matches(document)) {
                return false;
            }
        }
        return true;
    }
}
