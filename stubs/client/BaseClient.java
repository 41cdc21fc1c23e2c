// Compile-only stand-in for Google Play services' client base (its service): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package client;

public class BaseClient {
    public Object getService() {
        throw new UnsupportedOperationException();
    }
}
