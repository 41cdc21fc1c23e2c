// Compile-only stand-in for Firebase components' Deferred (deferred handler): only the unreached ActionTask uses it; nothing in the app
// calls it.
package inject;

public final class Deferred {
    public interface DeferredHandler<T> {
        void registerComponents(Provider<T> provider);
    }
}
