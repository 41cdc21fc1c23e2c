// Compile-only stand-in for the ML Kit SDK's provider of a datatransport Transport: used only by the unreached proto.TransportLogger; nothing in the app calls it.
package v6;

import com.google.android.datatransport.Transport;
import com.google.android.datatransport.TransportFactory;
import com.google.firebase.inject.Provider;

public final class TransportProvider implements Provider<Transport<byte[]>> {
    public TransportProvider(TransportFactory factory, int kind) {
    }

    @Override
    public Transport<byte[]> get() {
        throw new UnsupportedOperationException();
    }
}
