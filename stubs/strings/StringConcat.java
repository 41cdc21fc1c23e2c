// Compile-only stand-in for the string concatenation helper of Crashlytics' report parser: only the unreached
// ConfigFunctions uses it; nothing in the app calls it.
package strings;

public final class StringConcat {
    public static String concat(String first, String second) {
        return first + second;
    }
}
