// Compile-only stand-in for datatransport's transport context (an event's context): only the unreached TaskHandler uses it; nothing in the app
// calls it.
package o4;

public final class i_2 {
}
