// Compile-only stand-in for the ML Kit SDK's default app-identity callable: used only by the unreached proto.TranslationClient; nothing in the app calls it.
package proto;

import java.util.concurrent.Callable;

public final class DefaultValueCallable implements Callable<String> {
    public static final DefaultValueCallable INSTANCE = new DefaultValueCallable();

    @Override
    public String call() {
        throw new UnsupportedOperationException();
    }
}
