package app.rx.function;

/**
 * A functional interface (callback) that has no parameters and returns nothing.
 * <p>
 * Example:
 * <pre><code>
 *  Action a = () -&gt; System.out.println("Hello");
 *
 *  a.run();
 * </code></pre>
 * <p>
 * 一个方法接口，没有任何参数和返回值
 */
public interface Action {

    /**
     * Runs the action and optionally throws a checked exception.
     *
     * @throws Exception on error 抛出异常
     */
    void run() throws Exception;
}
