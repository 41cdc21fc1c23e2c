package rx.flatmap;

import cd.k_2;

import ed.c_2;

import app.signals.jw1;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The inherited integer counts outstanding work: one for the upstream plus one for each inner
 * source still running. The downstream terminal call happens only when the count reaches zero.
 */
public final class FlatMapCompletableObserver<T>
        extends AtomicInteger
        implements c_2, k_2<T> {

    public final cd.b_2 downstream;
    public final fd.b_2<? super T, ? extends cd.c_2> mapper;
    public final boolean delayErrors;
    public final td.b_2 errors;
    public final ed.b_2 active;

    public c_2 upstream;

    public volatile boolean cancelled;

    public FlatMapCompletableObserver(cd.b_2 downstream, fd.b_2<? super T, ? extends cd.c_2> mapper, boolean delayErrors) {
        this.downstream = downstream;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
        errors = new td.b_2();
        active = new ed.b_2(0);
        // The initial 1 stands for the upstream itself and is released by the decrement in b().
        lazySet(1);
    }

    @Override
    public void a(Throwable e) {
        if (td.c_2.a(errors, e)) {
            if (delayErrors) {
                // With delayErrors, an error waits until every counted party has finished.
                if (decrementAndGet() == 0) {
                    e = td.c_2.b(errors);
                    downstream.a(e);
                }
            } else {
                g();
                // getAndSet(0) lets only the first error reach downstream. Later calls read 0 and
                // send nothing.
                if (getAndSet(0) > 0) {
                    e = td.c_2.b(errors);
                    downstream.a(e);
                }
            }
        } else {
            ud.a_2.c(e);
        }
    }

    @Override
    public void b() {
        // On reaching zero, an error collected under delayErrors is sent instead of completion.
        if (decrementAndGet() == 0) {
            Throwable ex = td.c_2.b(errors);
            if (ex != null) {
                downstream.a(ex);
            } else {
                downstream.b();
            }
        }
    }

    public void c(c_2 d) {
        if (gd.b_2.x(upstream, d)) {
            upstream = d;
            downstream.d(this);
        }
    }

    @Override
    public void e(T t) {
        cd.c_2 cs;

        try {
            Object o = mapper.d(t);
            // A null from the mapper becomes an error and takes the same path as a throwing
            // mapper.
            Objects.requireNonNull(o, "The mapper returned a null CompletableSource");
            cs = (cd.c_2) o;
        } catch (Throwable ex) {
            jw1.h(ex);
            // A failed mapping stops the upstream before the error is reported.
            upstream.g();
            a(ex);
            return;
        }

        // Counted before subscribing, so a source that finishes synchronously cannot drop the
        // count to zero early.
        getAndIncrement();

        InnerObserver inner = new InnerObserver();

        // After cancellation, or if active.b refuses the inner, the source is not subscribed.
        if (!cancelled && active.b(inner)) {
            cs.a(inner);
        }
    }

    @Override
    public void g() {
        cancelled = true;
        upstream.g();
        active.g();
    }

    public final class InnerObserver
            extends AtomicReference<c_2>
            implements cd.b_2, c_2 {

        @Override
        public void a(Throwable e) {
            // Each inner removes itself from active before forwarding its outcome to the parent.
            active.a(this);
            FlatMapCompletableObserver.this.a(e);
        }

        @Override
        public void b() {
            active.a(this);
            FlatMapCompletableObserver.this.b();
        }

        @Override
        public void d(c_2 d) {
            gd.b_2.v(this, d);
        }

        @Override
        public void g() {
            gd.b_2.d(this);
        }

    }

}
