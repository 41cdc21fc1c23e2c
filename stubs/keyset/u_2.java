// Compile-only stand-in for the translation SDK's usage event builder (ModelDownloadReceiver, which no
// app path reaches).
package keyset;

public final class u_2 {

    public static u_2 w() {
        throw new UnsupportedOperationException("not part of the translation stand-in");
    }
}
