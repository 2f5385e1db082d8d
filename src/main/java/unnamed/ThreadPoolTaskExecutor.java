package unnamed;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.strings.NativeBridge;

/**
 * Runs tasks on a shared pool of background threads.
 */
public class ThreadPoolTaskExecutor implements BaseTaskExecutor {

    private static volatile ThreadPoolTaskExecutor instance;

    /**
     * Sets the Time Unit to seconds
     */
    private final static TimeUnit timeUnit = TimeUnit.SECONDS;

    /**
     * Creates a FIFO (first-in-first-out) data structure
     */
    private final static BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();

    private ThreadPoolExecutor executor;

    private ThreadPoolTaskExecutor() {
        //Creates a thread pool operating off a shared unbounded queue.
        this.executor = new ThreadPoolExecutor(
                3,      //core thread pool size
                5,      //maximum thread pool size
                120,    //keep-alive time in seconds
                timeUnit,
                workQueue
        );
    }

    /**
     * Get the single existence of executor or create a new one if
     * doesn't exist
     */
    public static BaseTaskExecutor getInstance() {
        if (instance == null) {
            // The check is unsynchronized despite volatile; racing first calls may build two
            // pools.
            instance = new ThreadPoolTaskExecutor();
        }

        return instance;
    }

    /**
     * Add the tasks to the executor submit list
     */
    @Override
    public void execute(BaseTask task) {
        // Rejected up front, because a null task would otherwise fail later on a worker thread.
        if (task == null) {
            throw new IllegalArgumentException(NativeBridge.getString(13221));
        }

        // execute lets an exception thrown by doWork reach the worker thread's uncaught
        // exception handler, so finish does not run after a failing doWork.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                task.doWork();
                task.finish();
            }
        });
    }
}
