// Stand-in for Cloud Firestore's public FieldPath (not served) under its short name:
// a(names) = FieldPath.of(names), field a = the path the query filters use.
package fa;

import java.util.Arrays;

public final class h_2 {

    public final ja.i_2 a;

    private h_2(ja.i_2 a) {
        this.a = a;
    }

    public static h_2 a(String... fieldNames) {
        return new h_2(new ja.i_2(Arrays.asList(fieldNames)));
    }
}
