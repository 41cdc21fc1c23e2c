// Compile-only stand-in for an ML Kit SDK usage-log record (what its encoder writes): used only by the unreached proto.SessionCodecA; nothing in the app calls it.
package proto;

public final class SessionEventA {
}
