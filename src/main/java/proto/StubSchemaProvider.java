package proto;

public final class StubSchemaProvider implements SchemaProvider {
  public static final SchemaProvider INSTANCE = new StubSchemaProvider();
}
