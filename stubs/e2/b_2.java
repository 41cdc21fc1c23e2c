// Stand-in for Play Billing's bundle helper (not served), spelled e2.b_2 as the code calls it:
// a(key, value) is a new Bundle holding that string.
package e2;

import android.os.Bundle;

public final class b_2 {

    public static Bundle a(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
