// Compile-only stand-in for a library's listening executor (translate/TranslateUtils, which no app
// path reaches).
package app.signals;

import java.util.concurrent.Callable;

public interface me1 {

    /** submit. */
    <T> le1<T> d(Callable<T> callable);
}
