// Stand-in for ML Kit's TranslatorOptions: the source and target language of a translator.
package com.google.mlkit.nl.translate;

import java.util.concurrent.Executor;

public final class e_2 {

    public final String sourceLanguage;
    public final String targetLanguage;

    public e_2(String sourceLanguage, String targetLanguage, Executor executor) {
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
    }
}
