package app.rx.function;

import io.reactivex.annotations.Nullable;

/**
 * A functional interface that converts a primitive int value into an object.
 *
 * @param <T> the output type of the conversion
 */
public interface IntFunction<T> {
    /**
     * Convert the primitive int value into an output value.
     *
     * @param index the input int value
     * @return the result object
     * @throws Exception on error
     */
    @Nullable
    T apply(int index) throws Exception;
}
