// Stand-in for Cloud Firestore's field filter (not served): field c, operator a, value b.
// c(field, operator, value) makes one, d() = whether it is an inequality. The local store
// filters by equality only (the one filter the app makes); other operators are refused there.
package ha;

import java.util.Objects;

public final class k_2 extends l_2 {

    public final l_2.a_2 a;
    public final bb.s_2 b;
    public final ja.i_2 c;

    private k_2(ja.i_2 c, l_2.a_2 a, bb.s_2 b) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public static k_2 c(ja.i_2 field, l_2.a_2 operator, bb.s_2 value) {
        return new k_2(field, operator, value);
    }

    public boolean d() {
        switch (a) {
            case LESS_THAN:
            case LESS_THAN_OR_EQUAL:
            case NOT_EQUAL:
            case GREATER_THAN:
            case GREATER_THAN_OR_EQUAL:
            case NOT_IN:
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean matches(ja.e_2 document) {
        if (a != l_2.a_2.EQUAL) {
            throw new UnsupportedOperationException("The local store has no '" + a.r + "' filter.");
        }
        return Objects.equals(c.get(document), b.a);
    }
}
