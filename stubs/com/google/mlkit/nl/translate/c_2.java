// Stand-in for ML Kit's Translation: hands out a translator for a language pair.
package com.google.mlkit.nl.translate;

public final class c_2 {

    /** getClient. */
    public static d_2 a(e_2 options) {
        return new d_2(options);
    }
}
