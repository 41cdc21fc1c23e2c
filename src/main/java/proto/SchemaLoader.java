package proto;

public final class SchemaLoader {
    public static final SchemaBase fullSchema;
    public static final SchemaBase liteSchema;

    static {
        // The full schema exists only when the full protobuf runtime is on the classpath.
        SchemaBase mapFieldSchemaFull;
        try {
            Class<?> cls = Class.forName("com.google.protobuf.MapFieldSchemaFull");
            mapFieldSchemaFull = (SchemaBase)cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        }
        catch (Exception exceptionIgnored) {
            mapFieldSchemaFull = null;
        }
        fullSchema = mapFieldSchemaFull;
        SchemaBase mapFieldSchemaLite = new SchemaBase();
        liteSchema = mapFieldSchemaLite;
    }
}
