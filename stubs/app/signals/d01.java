// Compile-only stand-in for a library's adapter of an operation to a Callable
// (translate/TranslateUtils, which no app path reaches).
package app.signals;

import java.util.concurrent.Callable;

public final class d01 implements Callable<Object> {

    public d01(n51 operation) {
    }

    @Override
    public Object call() {
        throw new UnsupportedOperationException("not part of the translation stand-in");
    }
}
