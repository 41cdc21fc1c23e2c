/*
 * A read-only, two-way list iterator over positions 0 to size. It reads elements through the list
 * field of ListBackedIterator, which this object must also be. The cursor sits between elements:
 * next reads at the cursor and then advances, and previous steps back and then reads. So a next
 * followed by a previous returns the same element twice. Adding and setting always throw.
 */
package proto;

import app.signals.IndexChecks;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public abstract class ArrayListIterator extends IndexedIteratorBase implements ListIterator {
    public final int size;
    public int position;

    public ArrayListIterator(int n, int index) {
        IndexChecks.checkIndex(index, n, "index");
        this.size = n;
        this.position = index;
    }

    public final boolean hasNext() {
        return this.position < this.size;
    }

    public final Object next() {
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        }
        // The read uses the position before the increment. For example, with size 3 and position
        // 2, this returns element 2 and leaves position at 3, so hasNext becomes false.
        return ((ListBackedIterator) this).list.get(this.position++);
    }

    public final int nextIndex() {
        return this.position;
    }

    public final boolean hasPrevious() {
        return this.position > 0;
    }

    public final Object previous() {
        if (!this.hasPrevious()) {
            throw new NoSuchElementException();
        }
        // The decrement happens before the read. For example, position 1 returns element 0 and
        // leaves position at 0.
        return ((ListBackedIterator) this).list.get(--this.position);
    }

    public final int previousIndex() {
        return this.position - 1;
    }

    public final void add(Object object) {
        throw new UnsupportedOperationException();
    }

    public final void set(Object object) {
        throw new UnsupportedOperationException();
    }
}
