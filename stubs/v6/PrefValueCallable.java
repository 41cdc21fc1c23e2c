// Compile-only stand-in for the ML Kit SDK's callable that reads a stored value: used only by the unreached proto.TranslationClient; nothing in the app calls it.
package v6;

import java.util.concurrent.Callable;

public final class PrefValueCallable implements Callable<String> {
    public PrefValueCallable(gb.k_2 source, int kind) {
    }

    @Override
    public String call() {
        throw new UnsupportedOperationException();
    }
}
