// Compile-only stand-in for Firebase Auth's internals (a holder): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package authapi;

public final class Holder {
}
