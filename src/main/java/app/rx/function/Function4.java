package app.rx.function;

import io.reactivex.annotations.Nullable;

/**
 * A functional interface that computes a value based on four input values.
 * <p>
 * 根据四个输入值，转换新值（的功能接口）
 *
 * @param <T1> the first input type
 * @param <T2> the second input type
 * @param <T3> the third input type
 * @param <T4> the fourth input type
 * @param <R>  the result type
 */
public interface Function4<T1, T2, T3, T4, R> {

    /**
     * Calculate the output based on the parameters.
     *
     * @param t1 first parameter
     * @param t2 second parameter
     * @param t3 third parameter
     * @param t4 the forth parameter
     * @return the output
     * @throws Exception on error
     */
    @Nullable
    R apply(@Nullable T1 t1, @Nullable T2 t2, @Nullable T3 t3, @Nullable T4 t4) throws Exception;
}
