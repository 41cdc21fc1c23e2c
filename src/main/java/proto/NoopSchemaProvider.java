package proto;

public final class NoopSchemaProvider implements SchemaProvider {
  public static final SchemaProvider INSTANCE = new NoopSchemaProvider();
}
