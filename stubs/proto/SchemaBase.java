// Compile-only stand-in for ML Kit's shaded protobuf-lite runtime (MapFieldSchemaLite): only the unreached proto.SchemaLoader uses it; nothing in the app
// calls it.
package proto;

public class SchemaBase {
}
