package rx.flatmap;

import cd.k_2;

import java.util.Iterator;
import java.util.Objects;

/**
 * Pull-style source over an iterator. Each poll yields the next element, or null once done.
 */
public final class IteratorSource<T> extends jd.a_2<T> {
    
    public final Iterator<? extends T> iterator;
    public final k_2<? super T> downstream;
    
    public boolean started;

    public boolean done;
    
    public volatile boolean cancelled;

    public IteratorSource(k_2<? super T> downstream, Iterator<? extends T> iterator) {
        this.downstream = downstream;
        this.iterator = iterator;
    }
    
    @Override
    public T poll() {
        if (done) {
            return null;
        }
        // The first poll skips hasNext, so the iterator must be non-empty; otherwise next()
        // throws.
        if (started) {
            if (iterator.hasNext()) {
                return Objects.requireNonNull(iterator.next(), "The iterator returned a null value");
            }
            done = true;
            return null;
        }
        started = true;
        return Objects.requireNonNull(iterator.next(), "The iterator returned a null value");
    }

    @Override
    public void g() {
        cancelled = true;
    }

    @Override
    public boolean isEmpty() {
        // Reports empty only after a poll found the end or clear was called, not merely when no
        // elements are left.
        return done;
    }

    @Override
    public void clear() {
        done = true;
    }
    
}
