// Stand-in for ML Kit's TranslateLanguage: the language codes the translation stand-in knows
// (the app's 14 word languages).
package com.google.mlkit.nl.translate;

import com.google.android.gms.internal.mlkit_translate.c_2;

import java.util.List;

public final class a_2 {

    private static final List<String> LANGUAGES = new c_2<>(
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
