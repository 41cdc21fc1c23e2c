package app.queue;

/**
 * Adds a boolean test for single elements
 * @param <T> the element type
 */
public interface FilteredQueue<T> extends io.reactivex.FlowableSubscriber<T> {

    /**
     *  The test to apply
     * @param t - the object to test
     * @return  whether the object matches
     */
    boolean matches(T t);
}
