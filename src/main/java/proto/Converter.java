/*
 * Single-method contract that turns a value of type F into type T.
 */
package proto;

public interface Converter<F, T> {
    T convert(F value);
}
