package app.rx.function;

/**
 * A functional interface (callback) that accepts two values and an optional checked exception.
 *
 * @param <T1> the first value type
 * @param <T2> the second value type
 *             <p>
 *             功能接口（回调）接收两个参数值，可抛出受检异常
 */
public interface BiConsumer<T1, T2> {

    /**
     * Process the event values.
     *
     * @param t1 the first event value
     * @param t2 the second event value
     * @throws Exception on error
     */
    void accept(T1 t1, T2 t2) throws Exception;
}
