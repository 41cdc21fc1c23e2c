// Compile-only stand-in for Firebase Auth's internals (a link call): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package authapi;

public final class LinkServiceHolder {
    public TaskCompleter taskCompleter;
    public ServiceHolder.ClientSource clientSource;
    public Object request;
    public String apiKey;
}
