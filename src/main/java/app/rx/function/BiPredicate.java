package app.rx.function;

import io.reactivex.annotations.Nullable;

/**
 * Test the two given argument for a condition  two参数，判断是否符合条件
 *
 * @param <T1> the first value type 第一个参数可能为空
 * @param <T2> the second value type 第二个参数可能为空
 */
public interface BiPredicate<T1, T2> {

    /**
     * Test the arguments.
     *
     * @param t1 the first value
     * @param t2 the second value
     * @return true if the arguments pass the test
     * @throws Exception on error
     */
    boolean test(@Nullable T1 t1, @Nullable T2 t2) throws Exception;
}
