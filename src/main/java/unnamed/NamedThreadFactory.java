/*
 * Takes threads from the platform's default factory, gives every one the same fixed name, and
 * wraps each task in a PriorityRunnable, so the thread sets its priority to the default level
 * before the task runs.
 */
package unnamed;

import android.os.Process;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import app.strings.NativeBridge;

public class NamedThreadFactory implements ThreadFactory {

    private final ThreadFactory delegate;
    private final String threadName;
    private final int priority;

    public NamedThreadFactory(String threadName) {
        this(threadName, Process.THREAD_PRIORITY_DEFAULT);
    }

    private NamedThreadFactory(String threadName, int priority) {
        this.delegate = Executors.defaultThreadFactory();
        this.threadName = Preconditions.checkNotNullWithMessage(threadName, NativeBridge.getString(4600));
        this.priority = Process.THREAD_PRIORITY_DEFAULT;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = delegate.newThread(new PriorityRunnable(r, Process.THREAD_PRIORITY_DEFAULT));

        thread.setName(threadName);
        return thread;
    }
}
