/*
 * Extends the minimal queue with capacityFor, which takes and returns an int.
 */
package app.queue;

public interface SizedQueue <T> extends SimpleQueue<T> {

    int capacityFor(int t);
}
