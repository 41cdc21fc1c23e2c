// Compile-only stand-in for Firebase components' Provider (type): only the unreached ActionTask, TaskResultMapper and keyset.KeysetWrapper use it; nothing in the app
// calls it.
package inject;

public interface Provider<T> {
    T get();
}
