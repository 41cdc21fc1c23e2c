// Compile-only stand-in for the translation SDK's download records (TranslatorFactory, which no app
// path reaches).
package translate;

import database.r_2;

public final class DownloadRecords {

    public DownloadRecords(r_2 store) {
    }
}
