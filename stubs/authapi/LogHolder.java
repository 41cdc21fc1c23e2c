// Compile-only stand-in for Firebase Auth's shaded Tink (keyset protos and registry) (its logger): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package authapi;

import java.util.logging.Logger;

public final class LogHolder {
    public static final Logger logger = null;
}
