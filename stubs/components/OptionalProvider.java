// Compile-only stand-in for Firebase components' OptionalProvider (its no-op deferred handler): only the unreached
// database.TaskResultMapper uses it; nothing in the app calls it.
package components;

public final class OptionalProvider {
    public static final inject.Deferred.DeferredHandler<Object> NOOP_HANDLER = null;
}
