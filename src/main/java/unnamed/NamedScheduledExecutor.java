/*
 * Runs tasks on at most one low-priority daemon thread: at once, after a delay, or repeatedly with
 * a fixed delay. Delayed and repeating tasks are wrapped in SafeRunnable, so a throwing run is
 * logged and later runs of a repeating task still happen. Rejected tasks and uncaught throwables
 * are logged through SdkFactory rather than thrown.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.strings.NativeBridge;

public class NamedScheduledExecutor {

    private ScheduledThreadPoolExecutor executor;
    private String threadName;

    public NamedScheduledExecutor(final String threadName) {

        executor = new ScheduledThreadPoolExecutor(1, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = Executors.defaultThreadFactory().newThread(runnable);
                thread.setPriority(Thread.MIN_PRIORITY);
                // The name joins a looked-up prefix, the default factory's thread name and the
                // constructor's threadName argument.
                thread.setName(NativeBridge.lookupString(14570) + thread.getName() + threadName);
                thread.setDaemon(true);
                thread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {

                    @Override
                    public void uncaughtException(Thread thread, Throwable ex) {
                        SdkFactory.getLogger().error(NativeBridge.lookupString(16013), thread.getName(), ex.getMessage());
                    }
                });

                return thread;
            }
        }, new RejectedExecutionHandler() {
            @Override
            public void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {

                // Replaces the default abort policy, so a rejected task is logged and dropped
                // instead of throwing RejectedExecutionException to the submitter.
                SdkFactory.getLogger().warn(NativeBridge.lookupString(14544), runnable.toString(), threadName);
            }
        });
        this.threadName = threadName;

        // The keep-alive must be positive before allowCoreThreadTimeOut(true), which otherwise
        // throws IllegalArgumentException. Together these calls let the single thread exit after
        // 10 ms idle and be recreated for the next task.
        executor.setKeepAliveTime(10, TimeUnit.MILLISECONDS);
        executor.allowCoreThreadTimeOut(true);
    }

    public Future<?> submit(Runnable runnable) {
        // Not wrapped in SafeRunnable; an exception from the task is held in the returned Future
        // and surfaces from get().
        return executor.submit(runnable);
    }

    public ScheduledFuture<?> scheduleRepeating(Runnable runnable, long initialDelay, long delay, TimeUnit timeUnit) {
        return executor.scheduleWithFixedDelay(new SafeRunnable(runnable), initialDelay, delay, timeUnit);
    }

    public ScheduledFuture<?> scheduleDelayed(Runnable runnable, long delay, TimeUnit timeUnit) {
        return executor.schedule(new SafeRunnable(runnable), delay, timeUnit);
    }

    // Logs any throwable instead of letting it cancel the scheduled task.
    class SafeRunnable implements Runnable {
        private Runnable task;

        public SafeRunnable(Runnable task) {
            this.task = task;
        }

        @Override
        public void run() {
            try {
                task.run();
            } catch (Throwable e) {
                SdkFactory.getLogger().error(NativeBridge.lookupString(13634), e.getMessage());
            }
        }
    }
}
