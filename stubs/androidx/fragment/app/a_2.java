// Compile-only stand-in for a StringBuilder helper (new StringBuilder(capacity).append(text)) filed under this package: used only by the unreached proto.ComponentInfo; nothing in the app calls it.
package androidx.fragment.app;

public final class a_2 {
    public static StringBuilder a(int capacity, String text) {
        throw new UnsupportedOperationException();
    }
}
