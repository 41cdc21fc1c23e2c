/*
 * Declares a single factory method returning an RxJava Flowable of elements.
 */
package app.queue;

public interface QueueProvider<T> {

    io.reactivex.Flowable<T> createQueue();
}
