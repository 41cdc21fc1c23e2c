// Compile-only stand-in for Firebase platform-info's LibraryVersionComponent (version extractor): only the unreached ConfigFunctions uses it; nothing in the app
// calls it.
package platform;

public final class VersionComponent {
    public interface VersionExtractor {
        String extract(Object context);
    }
}
