// Compile-only stand-in for datatransport's event-store encoding: only the unreached TaskHandler uses it; nothing in the
// app calls it.
package l4;

public final class b_2 {
}
