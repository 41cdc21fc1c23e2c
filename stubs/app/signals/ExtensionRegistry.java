// Compile-only stand-in for ML Kit's shaded protobuf-lite runtime (ExtensionRegistryLite): used only by the unreached proto.ChunkBuilder and ConfigBuilder; nothing in the app calls it.
package app.signals;

public final class ExtensionRegistry {
}
