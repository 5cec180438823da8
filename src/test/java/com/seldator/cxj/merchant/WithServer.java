package com.seldator.cxj.merchant;

import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.base.MyApplication;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.net.URI;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import server.Reply;
import server.StubServer;

/**
 * Runs each test against a freshly seeded stand-in server on the port of the app's one server
 * setting, and lets a test wait for replies that arrive on RxJava's io threads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class WithServer {
    protected StubServer server;

    @Before
    public void startServer() {
        // The app keeps its preferences and ButterKnife its click gate in static fields that, in
        // one test JVM, would outlive each test's application and main looper.
        ReflectionHelpers.setStaticField(SpUtils.class, "instance", null);
        SpUtils.init(RuntimeEnvironment.getApplication());
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        server = StubServer.start(URI.create(MyApplication.baseUrl).getPort());
    }

    @After
    public void stopServer() {
        // A loading dialog left showing keeps a real-time Timer whose timeout would reach a later
        // test's main looper; dismissing it stops the Timer.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        server.stop();
    }

    /** Clicks the view the way a tap does, then lets the main looper run what the tap posted. */
    protected static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Idles the main looper until the condition holds; fails after 10 s. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Stores a session for the seeded master, as a login would. */
    protected void loginAs(String masterId, String auth) {
        SpUtils.putValue("token", server.store().newSession(masterId));
        SpUtils.putValue("auth", auth);
        SpUtils.putValue("userName", "admin");
        SpUtils.putValue("scenicName", "青山湖景区");
    }

    /** Io tasks handed to the counting scheduler of countIoWork and not finished yet. */
    private static AtomicInteger ioUnfinished = new AtomicInteger();

    /**
     * From now on the app's Schedulers.io() work runs on a pool that counts the tasks it has not
     * finished, so that awaitIoWork can tell when every reply has been read and handed to the main
     * looper. Call it before opening the screen.
     */
    protected static void countIoWork() {
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "counted-io");
            t.setDaemon(true);
            return t;
        });
        AtomicInteger unfinished = new AtomicInteger();
        ioUnfinished = unfinished;
        Scheduler counted = Schedulers.from(task -> {
            unfinished.incrementAndGet();
            pool.execute(() -> {
                try {
                    task.run();
                } finally {
                    unfinished.decrementAndGet();
                }
            });
        });
        RxJavaPlugins.setIoSchedulerHandler(io -> counted);
    }

    /** Idles the main looper until all io work started since countIoWork is done and handled. */
    protected static void awaitIoWork() {
        await(() -> ioUnfinished.get() == 0);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Has the route wait for the returned latch and then answer that the session has expired, which
     * the screens show; a test closes a screen while the reply waits.
     */
    protected CountDownLatch holdExpiredReply(String method, String path) {
        CountDownLatch release = new CountDownLatch(1);
        server.route(method, path, false, (req, store) -> {
            release.await();
            return Reply.expired();
        });
        return release;
    }

    @After
    public void stopCountingIoWork() {
        RxJavaPlugins.setIoSchedulerHandler(null);
    }
}
