// Compile-only stand-in for Firebase Auth's shaded Tink (keyset protos and registry) (KeysetWriter): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package authapi;

import java.io.IOException;

public interface KeysetWriter {
    void writeTo(Keyset keyset) throws IOException;

    void onKeysetReceived(KeysetProto keysetProto);
}
