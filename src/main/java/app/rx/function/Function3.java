package app.rx.function;

import io.reactivex.annotations.Nullable;

/**
 * A functional interface that computes a value based on three input values.
 *
 * @param <T1> the first input type
 * @param <T2> the second input type
 * @param <T3> the third input type
 * @param <R>  the result type
 */
public interface Function3<T1, T2, T3, R> {

    /**
     * Calculate the output based on the parameters.
     * <p>
     * apply - 应用
     *
     * @param t1 first parameter
     * @param t2 second parameter
     * @param t3 third parameter
     * @return the output
     * @throws Exception on error
     */
    @Nullable
    R apply(@Nullable T1 t1, @Nullable T2 t2, @Nullable T3 t3) throws Exception;
}
