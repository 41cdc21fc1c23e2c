// Compile-only stand-in for ML Kit's installation-id client (its clock): used only by the unreached proto.InstallationIdManager; nothing in the app calls it.
package proto;

public final class Clock {
    public static long now() {
        throw new UnsupportedOperationException();
    }
}
