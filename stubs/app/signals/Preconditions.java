// Compile-only stand-in for ML Kit's shaded Guava (Preconditions.checkElementIndex): used only by the unreached proto.ImmutableEntryList; nothing in the app calls it.
package app.signals;

public final class Preconditions {
    public static int checkElementIndex(int index, int size, String desc) {
        throw new UnsupportedOperationException();
    }
}
