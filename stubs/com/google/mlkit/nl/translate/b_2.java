// Stand-in for ML Kit's TranslateRemoteModel: the translation model of one language.
package com.google.mlkit.nl.translate;

public final class b_2 extends fb.c_2 {

    /** The language code. */
    public final String e;

    public b_2(String language) {
        super(language);
        this.e = language;
    }
}
