package app.rx.function;

import io.reactivex.annotations.Nullable;

/**
 * A functional interface (callback) that computes a value based on a single input value and
 * may throw a checked exception.
 *
 * @param <T> the first value type 第一个值的类型
 * @param <R> the result type
 */
public interface Function<T, R> {

    /**
     * Calculate a value based on the input value.
     *
     * @param t the input value 根据输入值，计算出一个值
     * @return the result value
     * @throws Exception on error
     */
    R apply(@Nullable T t) throws Exception;
}
