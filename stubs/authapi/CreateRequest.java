// Compile-only stand-in for Firebase Auth's internals (a pending account request): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package authapi;

public final class CreateRequest {
    public TaskCompleter taskCompleter;
    public Object request;
    public String apiKey;
}
