package app.queue;

import java.util.concurrent.Callable;

/**
 *
 * @param <T> result type
 */
public interface ResultCall<T> extends Callable<T> {
    /**
     * Redeclared without a throws clause, so callers need not catch checked exceptions.
     */
    @Override
    T call();
}
