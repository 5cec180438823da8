package app.rx.function;

import io.reactivex.annotations.Nullable;

/**
 * A functional interface (callback) that computes a value based on multiple input values and
 * may throw a checked exception.
 *
 * @param <T1> the first value type
 * @param <T2> the second value type
 * @param <R>  the result type
 */
public interface BiFunction<T1, T2, R> {

    /**
     * Calculate a value based on the input values.
     * <p>
     * nullable-可为空
     *
     * @param t1 the first value
     * @param t2 the second value
     * @return the result value
     * @throws Exception on error
     */
    @Nullable
    R apply(@Nullable T1 t1, @Nullable T2 t2) throws Exception;
}
