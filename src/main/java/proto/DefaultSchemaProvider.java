package proto;

public final class DefaultSchemaProvider implements SchemaProvider {
  public static final SchemaProvider INSTANCE = new DefaultSchemaProvider();
}
