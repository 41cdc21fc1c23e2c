// Compile-only stand-in for the builder of the translation SDK's download status record
// (ModelDownloadReceiver, which no app path reaches).
package v6;

public final class v5_2 {

    public Boolean d;

    public void a(j4_2 error) {
        throw new UnsupportedOperationException("not part of the translation stand-in");
    }

    public void c(Object descriptorHash) {
        throw new UnsupportedOperationException("not part of the translation stand-in");
    }

    public void d(m4_2 state) {
        throw new UnsupportedOperationException("not part of the translation stand-in");
    }

    public Object e() {
        throw new UnsupportedOperationException("not part of the translation stand-in");
    }
}
