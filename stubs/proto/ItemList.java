// Compile-only stand-in for ML Kit's shaded protobuf-lite runtime (LazyStringList): only the unreached proto.SettingsMessage uses it; nothing in the app
// calls it.
package proto;

public interface ItemList extends ProtoList<String> {
}
