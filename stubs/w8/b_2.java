// Stand-in for Cloud Firestore's internal assertions (not served): c(condition, message) fails
// with message when condition does not hold.
package w8;

public final class b_2 {

    private b_2() {
    }

    public static void c(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }
}
