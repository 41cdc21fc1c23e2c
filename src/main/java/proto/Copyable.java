/*
 * Cloneable message source whose copy method returns another Copyable.
 */
package proto;

public interface Copyable extends Cloneable, MessageSource {
    Copyable copy();
}
