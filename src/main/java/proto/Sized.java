/*
 * Single-method interface for types that report an int size.
 */
package proto;

public interface Sized {
    public int size();
}
