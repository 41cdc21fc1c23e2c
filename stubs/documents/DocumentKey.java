// Compile-only stand-in for Firestore's DocumentKey (type): only the unreached ActionTask uses it; nothing in the app
// calls it.
package documents;

public final class DocumentKey {
}
