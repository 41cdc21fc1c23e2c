/*
 * Emits the elements of an iterator as a synchronous fused queue. The consumer pulls elements with
 * poll until it returns null, which marks the end. The first poll takes next() without checking
 * hasNext, so the iterator must hold at least one element when this is created.
 */
package rx.flatmap;

import io.reactivex.Observer;

import java.util.Iterator;
import java.util.Objects;

public final class IteratorSource<T> extends io.reactivex.internal.observers.BasicQueueDisposable<T> {
    
    public final Iterator<? extends T> iterator;
    public final Observer<? super T> downstream;
    
    public boolean started;

    public boolean done;
    
    public volatile boolean cancelled;

    public IteratorSource(Observer<? super T> downstream, Iterator<? extends T> iterator) {
        this.downstream = downstream;
        this.iterator = iterator;
    }
    
    @Override
    public T poll() {
        if (done) {
            return null;
        }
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
    public void dispose() {
        cancelled = true;
    }

    @Override
    public boolean isDisposed() {
        return cancelled;
    }

    @Override
    public int requestFusion(int mode) {
        // Grants SYNC fusion only when it is asked for; otherwise it returns 0, meaning no fusion.
        return mode & SYNC;
    }

    @Override
    public boolean isEmpty() {
        return done;
    }

    @Override
    public void clear() {
        done = true;
    }
    
}
