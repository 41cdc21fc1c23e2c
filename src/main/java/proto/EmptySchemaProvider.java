package proto;

public final class EmptySchemaProvider implements SchemaProvider {
  public static final SchemaProvider INSTANCE = new EmptySchemaProvider();
}
