// Compile-only stand-in for Firebase encoders' JSON data encoder (encodes a request): only the unreached TaskHandler uses it; nothing in the app
// calls it.
package da;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.io.Writer;

public final class d_2 {
    public void b(Object value, Writer writer) throws EncodingException, IOException {
        throw new UnsupportedOperationException();
    }
}
