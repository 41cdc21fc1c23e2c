// Compile-only stand-in for the translation SDK's per-language model list (TranslatorFactory, which
// no app path reaches).
package translate;

public final class LanguageModels {

    public static LanguageModels forLanguage(String language) {
        throw new UnsupportedOperationException("not part of the translation stand-in");
    }
}
