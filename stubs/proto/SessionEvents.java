// Compile-only stand-in for an ML Kit SDK protobuf message (a nested field type): used only by the unreached proto.ProtoSessionMessage; nothing in the app calls it.
package proto;

public final class SessionEvents {
}
