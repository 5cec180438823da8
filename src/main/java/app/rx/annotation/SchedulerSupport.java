package app.rx.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Mark a method with which Scheduler it uses.
 * <p>
 * 标记一个方法，表示这个方法使用了哪种Scheduler（线程调度器）
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.CONSTRUCTOR, ElementType.METHOD, ElementType.TYPE})
public @interface SchedulerSupport {
    /**
     * Don't use any Scheduler-like class and run synchronously on whichever thread
     * makes the method is invoked on.
     * <p>
     * 不使用任何Scheduler-like类，即在方法调用的线程上同步运行
     */
    String NONE = "none";

    /**
     * Execute on an user-provided Scheduler or Executor.
     * <p>
     * 使用用户指定的调度器或者Executor
     */
    String CUSTOM = "custom";

    /**
     * Execute the bulk of the work on
     * the computation scheduler unless overridden by some parameter.
     * <p>
     * 在计算调度器上执行大部分工作，除非被参数覆盖
     * <p>
     * 计算调度器
     */
    String COMPUTATION = "io.reactivex:computation";

    /**
     * Execute the bulk of the work on the io scheduler unless overridden by some parameter.
     * <p>
     * IO调度器
     */
    String IO = "io.reactivex:io";

    /**
     * Each task is scheduled on a new thread.
     * <p>
     * 每个task都是运行在新的线程
     */
    String NEW_THREAD = "io.reactivex:new-thread";

    /**
     * All work is queued on the caller thread but ordered in time.
     * <p>
     * 所有的工作在调用线程排队
     */
    String TRAMPOLINE = "io.reactivex:trampoline";

    /**
     * There is a shared single thread underneath.
     */
    String SINGLE = "io.reactivex:single";

    /**
     * The name of the scheduler type.
     */
    String value();
}
