// Compile-only stand-in for Firebase Auth's internals (its service client): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package authapi;

public final class ServiceClient {
    public Service getService() {
        throw new UnsupportedOperationException();
    }

    public interface Service {
        void reauthenticate(ReauthRequest request, String apiKey);

        void linkWithCompat(LinkRequestCompat request, String apiKey);

        void createUser(Object request, String apiKey);

        void send(Object request, String apiKey);

        void updateUser(Object request, String apiKey);

        void revokeToken(Object request, String apiKey);
    }
}
