/*
 * Combines a sized queue with Reactive Streams subscription control.
 */
package app.queue;

public interface FullQueue<T> extends SizedQueue<T>, org.reactivestreams.Subscription {
}
