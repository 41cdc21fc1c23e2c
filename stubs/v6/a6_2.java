// Compile-only stand-in for the translation SDK's download status record (ModelDownloadReceiver, which
// no app path reaches).
package v6;

public final class a6_2 {

    public static v5_2 h() {
        throw new UnsupportedOperationException("not part of the translation stand-in");
    }
}
