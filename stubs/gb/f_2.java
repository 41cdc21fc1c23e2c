// Compile-only stand-in for the ML Kit SDK's task executor (MLTaskExecutor): used only by the unreached proto.TranslationClient; nothing in the app calls it.
package gb;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;

public final class f_2 {
    public static final Object b = null;

    public static f_2 a() {
        throw new UnsupportedOperationException();
    }

    public <T> Task<T> b(Callable<T> callable) {
        throw new UnsupportedOperationException();
    }
}
