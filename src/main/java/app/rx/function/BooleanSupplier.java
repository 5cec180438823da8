package app.rx.function;

/**
 * A functional interface that has a {@code boolean getAsBoolean()} method.
 * <p>
 * 具有一个boolean类型（返回值）
 */
public interface BooleanSupplier {
    /**
     * Gets a result.
     *
     * @return a result
     * @throws Exception on error
     */
    boolean getAsBoolean() throws Exception;
}
