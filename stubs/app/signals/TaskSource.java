// Compile-only stand-in for Firebase Auth's internals (a task source): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package app.signals;

public final class TaskSource {
}
