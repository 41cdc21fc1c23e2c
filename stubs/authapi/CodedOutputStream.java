// Compile-only stand-in for Firebase Auth's shaded Tink (keyset protos and registry) (CodedOutputStream): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package authapi;

import java.io.IOException;
import java.io.OutputStream;

public final class CodedOutputStream {
    public int position;

    public CodedOutputStream(OutputStream output, int bufferSize) {
    }

    public void flush() throws IOException {
        throw new UnsupportedOperationException();
    }
}
