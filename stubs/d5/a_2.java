// Compile-only stand-in for a library's task record (translate/TranslateUtils, which no app path
// reaches).
package d5;

import app.signals.s51;

import java.util.List;
import java.util.concurrent.Future;

public final class a_2 {

    public a_2(s51 step, Object tag, s51 next, List<?> inputs, Future<?> future) {
    }
}
