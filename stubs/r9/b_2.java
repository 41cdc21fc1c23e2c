// Compile-only stand-in for Crashlytics' session file filter (a filename filter): only the unreached TaskHandler uses it; nothing in the app
// calls it.
package r9;

import java.io.File;
import java.io.FilenameFilter;

public final class b_2 implements FilenameFilter {
    public b_2(String sessionId) {
    }

    @Override
    public boolean accept(File dir, String name) {
        throw new UnsupportedOperationException();
    }
}
