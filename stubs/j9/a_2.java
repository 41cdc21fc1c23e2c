// Compile-only stand-in for Crashlytics' native component (type): only the unreached TaskHandler uses it; nothing in the app
// calls it.
package j9;

public interface a_2 {
}
