package app.functions;

import java.util.List;

import io.reactivex.functions.Function;

/**
 * Shared Rx mappers.
 */
public final class Mappers {
    /** Hands a list on as the Iterable that flatMapIterable emits item by item. */
    public static final Function<List<?>, Iterable<?>> LIST_TO_ITERABLE = list -> list;

    private Mappers() {}
}
