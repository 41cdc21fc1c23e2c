// Compile-only stand-in for ML Kit's installation-id client (exponential-backoff retry): used only by the unreached proto.InstallationIdManager; nothing in the app calls it.
package proto;

public final class Retrier {
    public static boolean retry(Object task) {
        throw new UnsupportedOperationException();
    }
}
