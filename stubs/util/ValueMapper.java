// Compile-only stand-in for a Firebase lambda interface (marker): only the unreached ConfigFunctions uses it; nothing in the app
// calls it.
package util;

public interface ValueMapper {
}
