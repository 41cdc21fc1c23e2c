// Stand-in for ML Kit's TranslateLanguage: the language codes the translation stand-in knows
// (the app's 14 word languages).
package com.google.mlkit.nl.translate;

import java.util.Arrays;
import java.util.List;

public final class a_2 {

    private static final List<String> LANGUAGES = Arrays.asList(
            "ar", "de", "en", "es", "fr", "he", "hi", "it", "ja", "ko", "pt", "ru", "tr", "zh");

    /** fromLanguageTag: the code, or null when it is not supported. */
    public static String a(String languageTag) {
        return LANGUAGES.contains(languageTag) ? languageTag : null;
    }

    /** getAllLanguages. */
    public static List<String> b() {
        return LANGUAGES;
    }
}
