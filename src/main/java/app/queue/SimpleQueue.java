package app.queue;

/**
 * A minimal queue
 * @param <T> the type to store
 */
public interface SimpleQueue <T>  {

    /**
     * Adds an element
     * @param t - object to add
     * @return true if added
     * */
    boolean offer(T t);

    /**
     * Takes the next element from the queue
     * @return the next element
     */
    T poll();


    /**
     * removes all elements in the queue
     */
    void clear();

    /**
     *
     * @return true if there are no elements available
     */
    boolean isEmpty();
}
