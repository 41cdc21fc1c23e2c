// Compile-only stand-in for the ML Kit SDK's usage logger (TranslatorFactory, ModelDownloadReceiver
// and proto/TranslationClient, which no app path reaches).
package gb;

public final class k_2 {

    public void a(keyset.u_2 event, hb.g_2 descriptor, Object status) {
        throw new UnsupportedOperationException("not part of the translation stand-in");
    }

    public void b(keyset.u_2 event, hb.g_2 descriptor, boolean succeeded, int errorCode) {
        throw new UnsupportedOperationException("not part of the translation stand-in");
    }
}
