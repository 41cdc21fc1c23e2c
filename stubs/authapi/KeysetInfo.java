// Compile-only stand-in for Firebase Auth's shaded Tink (keyset protos and registry) (Util.getKeysetInfo): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package authapi;

public final class KeysetInfo {
    public static final int MARKER = 0;

    public static KeyInfo getKeysetInfo(Keyset keyset) {
        throw new UnsupportedOperationException();
    }
}
