/*
 * Wraps a task: it sets the running thread's priority, then runs the task, and the priority stays
 * on the thread after the task ends.
 */
package unnamed;

import android.os.Process;

final class PriorityRunnable implements Runnable {

    private final Runnable delegate;
    private final int priority;

    public PriorityRunnable(Runnable delegate, int priority) {
        this.delegate = delegate;
        this.priority = priority;
    }

    @Override
    public final void run() {
        Process.setThreadPriority(priority);
        delegate.run();
    }
}
