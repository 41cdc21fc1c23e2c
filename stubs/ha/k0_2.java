// Compile-only stand-in for Firestore's ViewSnapshot (type): only the unreached TaskHandler uses it; nothing in the app
// calls it.
package ha;

public final class k0_2 {
}
