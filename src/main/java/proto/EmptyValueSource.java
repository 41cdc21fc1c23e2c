/*
 * Implements ValueSource's accessors for a message, an element count and an emptiness check.
 */
package proto;

public final class EmptyValueSource implements ValueSource {
    @Override
    public final ProtoMessage getMessageLite() {
        throw null;
    }

    @Override
    public final int getCount() {
        throw null;
    }

    @Override
    public final boolean isEmpty() {
        throw null;
    }
}
