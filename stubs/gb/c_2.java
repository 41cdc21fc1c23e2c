// Compile-only stand-in for the ML Kit SDK's app-identity helper: used only by the unreached proto.TranslationClient; nothing in the app calls it.
package gb;

import android.content.Context;

public final class c_2 {
    public static String a(Context context) {
        throw new UnsupportedOperationException();
    }
}
