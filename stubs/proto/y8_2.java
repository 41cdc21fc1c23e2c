// Compile-only stand-in for the translation SDK's language pair message (TranslatorFactory, which no
// app path reaches).
package proto;

public final class y8_2 {

    public static x8_2 j() {
        throw new UnsupportedOperationException("not part of the translation stand-in");
    }
}
