/*
 * Maps each upstream item to a CompletableSource and subscribes to all of them at once. Downstream
 * completes only when the upstream and every inner source have finished. The AtomicInteger value
 * counts open sources: it starts at 1 for the upstream, onNext adds one per inner, and each
 * completion or delayed error subtracts one, so whichever call brings it to zero emits the
 * terminal event. Errors collect in an AtomicThrowable. Without delayErrors, the first error
 * disposes everything and is emitted at once; with delayErrors, errors are held until the count
 * reaches zero.
 */
package rx.flatmap;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import io.reactivex.exceptions.Exceptions;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class FlatMapCompletableObserver<T>
        extends AtomicInteger
        implements Disposable, Observer<T> {

    public final io.reactivex.CompletableObserver downstream;
    public final io.reactivex.functions.Function<? super T, ? extends io.reactivex.CompletableSource> mapper;
    public final boolean delayErrors;
    public final io.reactivex.internal.util.AtomicThrowable errors;
    public final io.reactivex.disposables.CompositeDisposable active;

    public Disposable upstream;

    public volatile boolean cancelled;

    public FlatMapCompletableObserver(io.reactivex.CompletableObserver downstream, io.reactivex.functions.Function<? super T, ? extends io.reactivex.CompletableSource> mapper, boolean delayErrors) {
        this.downstream = downstream;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
        errors = new io.reactivex.internal.util.AtomicThrowable();
        active = new io.reactivex.disposables.CompositeDisposable();
        // The initial 1 stands for the upstream itself, so inners that finish early cannot end the
        // stream while items may still arrive.
        lazySet(1);
    }

    @Override
    public void onError(Throwable e) {
        // addThrowable fails once errors has been terminated, which means a terminal event was
        // already sent. In that case the error goes to the global plugin handler instead.
        if (errors.addThrowable(e)) {
            if (delayErrors) {
                if (decrementAndGet() == 0) {
                    e = errors.terminate();
                    downstream.onError(e);
                }
            } else {
                dispose();
                // getAndSet(0) lets only the first caller emit. Zeroing the count also keeps later
                // completions from reaching zero again and emitting a second time.
                if (getAndSet(0) > 0) {
                    e = errors.terminate();
                    downstream.onError(e);
                }
            }
        } else {
            io.reactivex.plugins.RxJavaPlugins.onError(e);
        }
    }

    @Override
    public void onComplete() {
        if (decrementAndGet() == 0) {
            // Under delayErrors, any errors held back are emitted here in place of completion.
            Throwable ex = errors.terminate();
            if (ex != null) {
                downstream.onError(ex);
            } else {
                downstream.onComplete();
            }
        }
    }

    public void onSubscribe(Disposable d) {
        if (io.reactivex.internal.disposables.DisposableHelper.validate(upstream, d)) {
            upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        io.reactivex.CompletableSource cs;

        try {
            Object o = mapper.apply(t);
            Objects.requireNonNull(o, "The mapper returned a null CompletableSource");
            cs = (io.reactivex.CompletableSource) o;
        } catch (Throwable ex) {
            // A mapper that throws or returns null stops the upstream, and its error is routed
            // through onError, which respects delayErrors.
            Exceptions.throwIfFatal(ex);
            upstream.dispose();
            onError(ex);
            return;
        }

        // The inner is counted before subscribing, because the inner source may complete
        // synchronously inside subscribe and decrement straight away.
        getAndIncrement();

        InnerObserver inner = new InnerObserver();

        if (!cancelled && active.add(inner)) {
            cs.subscribe(inner);
        }
    }

    @Override
    public void dispose() {
        cancelled = true;
        upstream.dispose();
        active.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

    public final class InnerObserver
            extends AtomicReference<Disposable>
            implements io.reactivex.CompletableObserver, Disposable {

        @Override
        public void onError(Throwable e) {
            // Removing itself from active first keeps the composite from holding on to finished
            // inners.
            active.delete(this);
            FlatMapCompletableObserver.this.onError(e);
        }

        @Override
        public void onComplete() {
            active.delete(this);
            FlatMapCompletableObserver.this.onComplete();
        }

        @Override
        public void onSubscribe(Disposable d) {
            io.reactivex.internal.disposables.DisposableHelper.setOnce(this, d);
        }

        @Override
        public void dispose() {
            io.reactivex.internal.disposables.DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return io.reactivex.internal.disposables.DisposableHelper.isDisposed(get());
        }

    }

}
