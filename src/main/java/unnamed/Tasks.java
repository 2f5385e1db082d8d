/*
 * Static helpers that create already-settled tasks, combine many tasks into one, and block a
 * worker thread until a task finishes. forAll and await both use attach to register a
 * package-private Listener, which handles success, failure and cancellation. CountListener tallies
 * the outcomes across a collection, while BlockingListener releases a latch on the first outcome.
 * getResult then turns the finished task's state into a value or a thrown exception.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import strings.StringTable;

public final class Tasks
{
    public static <TResult> Task<TResult> forException(final Exception exception) {
        final TaskImpl<TResult> task = new TaskImpl<TResult>();
        task.setException(exception);
        return task;
    }
    
    public static <TResult> Task<TResult> forResult(final TResult result) {
        final TaskImpl<TResult> task = new TaskImpl<TResult>();
        task.setResult(result);
        return task;
    }
    
    public static Task<Void> forAll(final Collection<? extends Task<?>> collection) {
        Task<Void> result;
        // An empty collection yields a task already completed with null, since no listener would
        // ever fire for it.
        if (collection.isEmpty()) {
            result = forResult((Void)null);
        }
        else {
            // Nulls are rejected in a separate pass before any listener is attached, so a bad
            // element leaves no task partly subscribed.
            final Iterator<? extends Task<?>> iterator = collection.iterator();
            while (iterator.hasNext()) {
                if (iterator.next() == null) {
                    throw new NullPointerException(StringTable.get(2871));
                }
            }
            final TaskImpl<Void> result2 = new TaskImpl<Void>();
            // One CountListener is shared by all tasks. A task listed twice is attached twice and
            // counted twice, which keeps the count matching size().
            final CountListener countListener = new CountListener(collection.size(), result2);
            final Iterator<? extends Task<?>> iterator2 = collection.iterator();
            while (iterator2.hasNext()) {
                attach((Task<?>)iterator2.next(), countListener);
            }
            result = result2;
        }
        return result;
    }
    
    public static <TResult> TResult await(final Task<TResult> task) throws ExecutionException, InterruptedException {
        Preconditions.checkNotOnMainThreadUnlabeled();
        Preconditions.checkNotNullWithMessage(task, StringTable.get(2872));
        // An already finished task is read directly, with no listener or latch.
        if (task.isComplete()) {
            return getResult(task);
        }
        final BlockingListener blockingListener = new BlockingListener();
        attach((Task<?>)task, blockingListener);
        blockingListener.await();
        return getResult(task);
    }
    
    public static <TResult> TResult await(final Task<TResult> task, final long n, final TimeUnit timeUnit) throws ExecutionException, InterruptedException, TimeoutException {
        Preconditions.checkNotOnMainThreadUnlabeled();
        Preconditions.checkNotNullWithMessage(task, StringTable.get(2873));
        Preconditions.checkNotNullWithMessage(timeUnit, StringTable.get(2874));
        if (task.isComplete()) {
            return getResult(task);
        }
        final BlockingListener blockingListener = new BlockingListener();
        attach((Task<?>)task, blockingListener);
        // A false return means the latch did not reach zero within n timeUnit units, so a
        // TimeoutException is thrown; the listener stays attached.
        if (blockingListener.await(n, timeUnit)) {
            return getResult(task);
        }
        throw new TimeoutException(StringTable.get(2875));
    }
    
    /**
     * Registers one listener for all three outcomes; the listener must implement each of the
     * interfaces, which Listener guarantees.
     */
    private static void attach(final Task<?> task, final Listener listener) {
        task.addOnSuccessListener(TaskExecutors.immediate, (OnSuccessListener<? super Object>)listener);
        task.addOnFailureListener(TaskExecutors.immediate, (OnFailureListener)listener);
        task.addOnCanceledListener(TaskExecutors.immediate, (OnCanceledListener)listener);
    }
    
    public static Task<List<Task<?>>> whenAllComplete(final Collection<? extends Task<?>> collection) {
        // The forAll task settles once every task has finished, and the AllTasksMapper
        // continuation built from the same collection then produces the list result.
        return forAll(collection).continueWithTask((Continuation<Void, Task<List<Task<?>>>>)new AllTasksMapper(collection));
    }
    
    private static <TResult> TResult getResult(final Task<TResult> task) throws ExecutionException {
        // Success is checked first, then cancellation; any other finished state is reported as an
        // ExecutionException around getException().
        if (task.isSuccessful()) {
            return task.getResult();
        }
        if (task.isCanceled()) {
            throw new CancellationException(StringTable.get(2876));
        }
        throw new ExecutionException(task.getException());
    }
    
    static final class CountListener implements Listener
    {
        private final int total;
        private final Object lock;
        private final TaskImpl<Void> result;
        /**
         * The counters are only changed while holding lock, so concurrent callbacks cannot lose an
         * increment.
         */
        private int successCount;
        private int failureCount;
        private int cancelCount;
        private boolean hasCancellation;
        /**
         * Holds the most recent failure; earlier ones are overwritten.
         */
        private Exception exception;
        
        public CountListener(final int total, final TaskImpl<Void> result) {
            this.lock = new Object();
            this.total = total;
            this.result = result;
        }
        
        @Override
        public final void onSuccess(final Object o) {
            synchronized (this.lock) {
                ++this.successCount;
                this.checkComplete();
            }
        }
        
        @Override
        public final void onCanceled() {
            synchronized (this.lock) {
                ++this.cancelCount;
                this.hasCancellation = true;
                this.checkComplete();
            }
        }
        
        @Override
        public final void onFailure(final Exception exception) {
            synchronized (this.lock) {
                ++this.failureCount;
                this.exception = exception;
                this.checkComplete();
            }
        }
        
        private final void checkComplete() {
            // Settles the result only when the three counts add up to total, with failure taking
            // precedence over cancellation and cancellation over success. For example, with total
            // 3, one failure, one cancel and one success give an ExecutionException. Its message
            // is built from 1 and 3, and its cause is the failure.
            if (this.successCount + this.failureCount + this.cancelCount == this.total) {
                if (this.exception != null) {
                    final TaskImpl<Void> result = this.result;
                    final int failureCount = this.failureCount;
                    final int total = this.total;
                    result.setException(new ExecutionException(new StringBuilder(54).append(failureCount).append(StringTable.get(2079)).append(total).append(StringTable.get(2080)).toString(), this.exception));
                }
                else if (this.hasCancellation) {
                    this.result.setCanceled();
                }
                else {
                    this.result.setResult((Void)null);
                }
            }
        }
    }
    
    static final class BlockingListener implements Listener
    {
        /**
         * The latch has a count of one, so the first callback of any kind releases every waiting
         * thread.
         */
        private final CountDownLatch latch;
        
        private BlockingListener() {
            this.latch = new CountDownLatch(1);
        }
        
        @Override
        public final void onSuccess(final Object o) {
            this.latch.countDown();
        }
        
        @Override
        public final void onFailure(final Exception ex) {
            this.latch.countDown();
        }
        
        @Override
        public final void onCanceled() {
            this.latch.countDown();
        }
        
        /**
         * Returns false when the timeout passes before any callback arrives.
         */
        public final boolean await(final long n, final TimeUnit timeUnit) throws InterruptedException {
            return this.latch.await(n, timeUnit);
        }
        
        public final void await() throws InterruptedException {
            this.latch.await();
        }
    }
    
    /**
     * Combines the three callback interfaces so that one object can be registered for every
     * outcome through attach.
     */
    interface Listener extends OnCanceledListener, OnFailureListener, OnSuccessListener<Object>
    {
    }
}
