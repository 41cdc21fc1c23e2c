// Compile-only stand-in for a library's listenable future (translate/TranslateUtils, which no app
// path reaches).
package app.signals;

import java.util.concurrent.Future;

public interface le1<V> extends Future<V> {
}
