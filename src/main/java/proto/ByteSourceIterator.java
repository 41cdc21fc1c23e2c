/*
 * Walks a ByteSequence one byte at a time, starting at index 0 and advancing position until it
 * reaches size.
 */
package proto;

import java.util.NoSuchElementException;

import s6.ByteIteratorBase;

public final class ByteSourceIterator extends ByteIteratorBase {
    public final ByteSequence source;
    public int position = 0;

    public ByteSourceIterator(ByteSequence byteString) {
        super(1);
        this.source = byteString;
        this.size = byteString.size();
    }

    public final int size;

    @Override
    public final boolean hasNext() {
        return position < size;
    }

    @Override
    public final byte nextByte() {
        // Reading past the last byte throws NoSuchElementException instead of reading outside the
        // sequence.
        if (position >= size) {
            throw new NoSuchElementException();
        }
        byte val = source.byteAt(position);
        position++;
        return val;
    }
}
