// Compile-only stand-in for the builder of the translation SDK's language pair message
// (TranslatorFactory, which no app path reaches).
package proto;

public final class x8_2 {

    public void i(String sourceLanguage) {
        throw new UnsupportedOperationException("not part of the translation stand-in");
    }

    public void j(String targetLanguage) {
        throw new UnsupportedOperationException("not part of the translation stand-in");
    }

    public y8_2 f() {
        throw new UnsupportedOperationException("not part of the translation stand-in");
    }
}
