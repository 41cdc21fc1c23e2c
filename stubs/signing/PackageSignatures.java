// Compile-only stand-in for ML Kit's remote-config client (the app certificate's hash): used only by the unreached app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package signing;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageSignatures {
    public static byte[] getCertificateHash(Context context, String packageName) throws PackageManager.NameNotFoundException {
        throw new UnsupportedOperationException();
    }
}
