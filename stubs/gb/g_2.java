// Compile-only stand-in for the ML Kit SDK's model-download executor (translate/TranslatorFactory,
// which no app path reaches).
package gb;

import java.util.concurrent.Executor;

public final class g_2 implements Executor {

    @Override
    public void execute(Runnable command) {
        throw new UnsupportedOperationException("not part of the translation stand-in");
    }
}
