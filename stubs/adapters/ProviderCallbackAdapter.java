// Compile-only stand-in for Firebase Auth's internals (a provider callback adapter): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package adapters;

public final class ProviderCallbackAdapter {
    public ProviderCallbackAdapter(authapi.Callback callback) {
    }
}
