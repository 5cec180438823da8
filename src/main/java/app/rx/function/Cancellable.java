package app.rx.function;

/**
 * A functional interface for handling cancellation of resources.
 * <p>
 * 取消相关资源
 */
public interface Cancellable {
    /**
     * Cancel the underlying resource.
     *
     * @throws Exception on error
     */
    void cancel() throws Exception;
}
