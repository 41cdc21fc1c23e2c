// Compile-only stand-in for the translation SDK's download retry setting (TranslatorFactory, which no
// app path reaches).
package x2;

public final class b_2 {

    public b_2(int value) {
    }
}
