// Compile-only stand-in for Firebase Auth's internals (a re-authentication call): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package authapi;

public final class ServiceHolder {
    public TaskCompleter taskCompleter;
    public Settings settings;
    public ClientSource clientSource;
    public String apiKey;

    public static final class Settings {
        public String apiKey;
        public String appName;
    }

    public interface ClientSource {
        String get();
    }
}
