// Compile-only stand-in for protobuf's ByteString (type): only the unreached ActionTask uses it; nothing in the app
// calls it.
package bytes;

public final class ByteSequence {
}
