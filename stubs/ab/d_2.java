// Compile-only stand-in for Remote Config's fetch result: only the unreached TaskHandler uses it; nothing in the app
// calls it.
package ab;

public final class d_2 {
}
