// Compile-only stand-in for the translation SDK's model file source (TranslatorFactory, which no app
// path reaches).
package translate;

import java.util.concurrent.Executor;

public final class LanguageModelSource {

    public LanguageModelSource(Executor executor, LanguageModels models) {
    }
}
