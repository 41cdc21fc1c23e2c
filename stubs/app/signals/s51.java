// Compile-only stand-in for a library's task step marker (translate/TranslateUtils, which no app path
// reaches).
package app.signals;

public final class s51 {

    public static final s51 d = new s51();
}
