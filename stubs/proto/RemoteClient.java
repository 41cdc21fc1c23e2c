// Compile-only stand-in for ML Kit's installation-id client (the register/refresh RPC client): used only by the unreached proto.InstallationIdManager; nothing in the app calls it.
package proto;

import tracing.Lock;

public final class RemoteClient {
    public Token token;

    public RemoteClient(Options options, Lock lock) {
    }
}
