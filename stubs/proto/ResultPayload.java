// Compile-only stand-in for the ML Kit SDK's usage-log result: used only by the unreached proto.ResultListener; nothing in the app calls it.
package proto;

public final class ResultPayload {
}
