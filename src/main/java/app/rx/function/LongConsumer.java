package app.rx.function;

/**
 * Represents an operation that accepts primitive long values.
 */
public interface LongConsumer {
    /**
     * Performs an operation on a value.
     *
     * @param t value
     * @throws Exception on error
     */
    void accept(long t) throws Exception;
}
