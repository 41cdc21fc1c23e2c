// Compile-only stand-in for the ML Kit SDK's pending usage-log event: used only by the unreached proto.TranslationClient; nothing in the app calls it.
package proto;

public final class PendingEvent {
}
