// Compile-only stand-in for the translation SDK's remote model descriptor (TranslatorFactory and
// ModelDownloadReceiver, which no app path reaches).
package hb;

import com.google.mlkit.nl.translate.b_2;

import java.util.concurrent.Executor;

import translate.LanguageModelSource;

public final class g_2 {

    public Object c;

    public g_2(Executor executor, b_2 model, Object hash, c_2 cache, LanguageModelSource source) {
    }
}
