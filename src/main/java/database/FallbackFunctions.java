package database;

import io.reactivex.functions.Function;

/**
 * Values an errored Single falls back to.
 */
public final class FallbackFunctions {
    /**
     * Overall progress shown when the counts cannot be read.
     */
    public static final Function<Throwable, Double> PROGRESS_FALLBACK = new Function<Throwable, Double>() {
        @Override
        public Double apply(Throwable error) {
            return 0.0;
        }
    };

    private FallbackFunctions() {
    }
}
