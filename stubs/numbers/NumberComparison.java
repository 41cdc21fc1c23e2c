// Compile-only stand-in for Firestore's NumberComparisonHelper (comparing doubles the Firestore way): only the
// unreached app.util.ByteUtils uses it; nothing in the app calls it.
package numbers;

public final class NumberComparison {
    public static int compare(double left, double right) {
        throw new UnsupportedOperationException();
    }
}
