// Compile-only stand-in for a synthetic constructor marker of ML Kit's shaded protobuf-lite: used only by the unreached proto.ModelBuilder; nothing in the app calls it.
package app.signals;

public final class ConstructorMarker {
}
