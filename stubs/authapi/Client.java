// Compile-only stand-in for Firebase Auth's internals (its API client): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package authapi;

import app.signals.TaskSource;

public interface Client {
    void requestToken(KeyRequest request, Object callback);

    void signWithProvider(TaskSource source, SignRequest request);

    void fetchProviders(ProviderRequest request, adapters.ProviderCallbackAdapter callback);

    void sendEmail(EmailRequest request, Callback callback);

    void submitSignRequest(SignRequest request, Callback callback);
}
