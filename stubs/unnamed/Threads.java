// Stand-in for the worker-thread dispatcher of Google Analytics (play-services-analytics is not
// served), flattened into package unnamed under this name: one worker thread per process that runs
// the analytics work handed to it in order, and the checks of which thread a call is on.
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class Threads {
    private static volatile Threads instance;

    private final ExecutorService worker;
    private volatile Thread.UncaughtExceptionHandler uncaughtExceptionHandler;
    private final Context context;

    private Threads(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        worker = new ThreadPoolExecutor(1, 1, 1, TimeUnit.MINUTES, new LinkedBlockingQueue<Runnable>(), runnable -> {
            Thread thread = new WorkerThread(runnable);
            thread.setDaemon(true);
            return thread;
        });
    }

    public static Threads getInstance(Context context) {
        if (instance == null) {
            synchronized (Threads.class) {
                if (instance == null) {
                    instance = new Threads(context);
                }
            }
        }
        return instance;
    }

    /** Gets what a task run on the worker throws. */
    public void setUncaughtExceptionHandler(Thread.UncaughtExceptionHandler handler) {
        uncaughtExceptionHandler = handler;
    }

    /** What fills the app-info fields of hits: this dispatcher's app. */
    public Threads getSource() {
        return this;
    }

    /** Fills the app's package name, version name and installer into the app-info fields. */
    public void populate(CacheConfig config) {
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        config.setId(packageName);
        config.setInstallerId(packageManager.getInstallerPackageName(packageName));
        try {
            PackageInfo info = packageManager.getPackageInfo(packageName, 0);
            config.setPrimaryValue(context.getApplicationInfo().loadLabel(packageManager).toString());
            config.setSecondaryValue(info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            config.setPrimaryValue(packageName);
        }
    }

    /** Runs the task on the worker thread, after the tasks handed over before it. */
    public void execute(Runnable task) {
        worker.submit(() -> {
            try {
                task.run();
            } catch (RuntimeException | Error e) {
                Thread.UncaughtExceptionHandler handler = uncaughtExceptionHandler;
                if (handler == null) {
                    throw e;
                }
                handler.uncaughtException(Thread.currentThread(), e);
            }
        });
    }

    /** Runs the task on the worker thread, after the tasks handed over before it; its result comes in the future. */
    public <T> Future<T> submit(Callable<T> task) {
        return worker.submit(task);
    }

    /** The same as execute: the task waits its turn on the worker thread. */
    public void post(Runnable task) {
        execute(task);
    }

    /** Fails unless called on the analytics worker thread. */
    public static void assertWorkerThread() {
        if (!(Thread.currentThread() instanceof WorkerThread)) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    /** Fails on the main thread. */
    public static void assertBackgroundThread() {
        checkNotMainThread();
    }

    /** Fails on the main thread. */
    public static void checkNotMainThread() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException("Call not allowed on the main thread");
        }
    }

    private static final class WorkerThread extends Thread {
        WorkerThread(Runnable runnable) {
            super(runnable, "analytics-worker");
        }
    }
}
