// Compile-only stand-in for a library's value supplier (translate/TranslateUtils, which no app path
// reaches).
package androidx.navigation;

public interface c_2 {

    /** get. */
    Object p();
}
