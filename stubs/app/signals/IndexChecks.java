// Compile-only stand-in for ML Kit's shaded Guava (Preconditions.checkPositionIndex): used only by the unreached proto.ArrayListIterator; nothing in the app calls it.
package app.signals;

public final class IndexChecks {
    public static int checkIndex(int index, int size, String desc) {
        throw new UnsupportedOperationException();
    }
}
