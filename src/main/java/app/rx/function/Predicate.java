package app.rx.function;

import io.reactivex.annotations.Nullable;

/**
 * A functional interface that evaluates a predicate on the given input value and
 * returns a boolean result.
 * <p>
 * 通过给定的参数，返回boolean类型
 *
 * @param <T> the first value type
 */
public interface Predicate<T> {

    /**
     * Test the value and return a boolean.
     *
     * @param t the value to test
     * @return the boolean result
     * @throws Exception on error
     */
    boolean test(@Nullable T t) throws Exception;
}
