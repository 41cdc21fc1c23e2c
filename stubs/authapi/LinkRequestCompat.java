// Compile-only stand-in for Firebase Auth's internals (a link request): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package authapi;

public final class LinkRequestCompat {
    public LinkRequestCompat(Object client, Object request) {
    }
}
