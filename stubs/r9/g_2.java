// Compile-only stand-in for Crashlytics' file store (report folders and listing): only the unreached TaskHandler uses it; nothing in the app
// calls it.
package r9;

import java.io.File;
import java.io.FilenameFilter;
import java.util.List;

public final class g_2 {
    public File c;
    public File d;
    public File e_4;

    public static List<File> e(File directory, FilenameFilter filter) {
        throw new UnsupportedOperationException();
    }

    public static List<File> a(List<File>... lists) {
        throw new UnsupportedOperationException();
    }
}
