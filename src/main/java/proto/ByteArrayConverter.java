/*
 * Converts a value by casting it to byte[]; null passes through, and any other type throws
 * ClassCastException.
 */
package proto;

public final class ByteArrayConverter implements Converter {
  public static final Converter INSTANCE = new ByteArrayConverter();

  @Override
  public final Object convert(Object obj) {
    return (byte[]) obj;
  }
}
