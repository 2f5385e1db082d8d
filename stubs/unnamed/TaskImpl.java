// Stand-in for the task implementation of Google Play services' tasks library, flattened into
// package unnamed under this name (the served play-services-tasks keeps it under another, internal
// name): the task that TaskCompletionSource, Tasks and the continuations complete. Called members
// only; listeners run in the order they were added, each on its executor, once the task completes.
package unnamed;

import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

final class TaskImpl<TResult> extends Task<TResult> {
    private final Object lock = new Object();
    private final List<CompletionHandler<TResult>> handlers = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    @Override
    public TResult getResult() {
        synchronized (lock) {
            checkResultReadable();
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    @Override
    public <X extends Throwable> TResult getResult(Class<X> type) throws X {
        synchronized (lock) {
            checkResultReadable();
            if (type.isInstance(exception)) {
                throw type.cast(exception);
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    private void checkResultReadable() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (canceled) {
            throw new CancellationException("Task is already canceled.");
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public Task<TResult> addOnSuccessListener(final Executor executor, final OnSuccessListener<? super TResult> listener) {
        return add(new Handler<TResult>(executor) {
            @Override
            void deliver(Task<TResult> task) {
                if (task.isSuccessful()) {
                    listener.onSuccess(task.getResult());
                }
            }
        });
    }

    @Override
    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return addOnFailureListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public Task<TResult> addOnFailureListener(final Executor executor, final OnFailureListener listener) {
        return add(new Handler<TResult>(executor) {
            @Override
            void deliver(Task<TResult> task) {
                if (!task.isSuccessful() && !task.isCanceled()) {
                    listener.onFailure(task.getException());
                }
            }
        });
    }

    @Override
    public Task<TResult> addOnCanceledListener(final Executor executor, final OnCanceledListener listener) {
        return add(new Handler<TResult>(executor) {
            @Override
            void deliver(Task<TResult> task) {
                if (task.isCanceled()) {
                    listener.onCanceled();
                }
            }
        });
    }

    @Override
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        return addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public Task<TResult> addOnCompleteListener(final Executor executor, final OnCompleteListener<TResult> listener) {
        return add(new Handler<TResult>(executor) {
            @Override
            void deliver(Task<TResult> task) {
                listener.onComplete(task);
            }
        });
    }

    @Override
    public <R> Task<R> continueWith(Continuation<TResult, R> continuation) {
        return continueWith(TaskExecutors.MAIN_THREAD, continuation);
    }

    @Override
    public <R> Task<R> continueWith(Executor executor, Continuation<TResult, R> continuation) {
        TaskImpl<R> next = new TaskImpl<>();
        add(new ContinuationCompletionListener<>(executor, continuation, next));
        return next;
    }

    @Override
    public <R> Task<R> continueWithTask(Continuation<TResult, Task<R>> continuation) {
        return continueWithTask(TaskExecutors.MAIN_THREAD, continuation);
    }

    @Override
    public <R> Task<R> continueWithTask(Executor executor, Continuation<TResult, Task<R>> continuation) {
        TaskImpl<R> next = new TaskImpl<>();
        add(new SuccessContinuationCompletionListener<>(executor, continuation, next));
        return next;
    }

    public void setResult(TResult value) {
        synchronized (lock) {
            checkNotComplete();
            complete = true;
            result = value;
        }
        flush();
    }

    public boolean trySetResult(TResult value) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
        }
        flush();
        return true;
    }

    public void setException(Exception e) {
        Preconditions.checkNotNullWithMessage(e, "Exception must not be null");
        synchronized (lock) {
            checkNotComplete();
            complete = true;
            exception = e;
        }
        flush();
    }

    public boolean trySetException(Exception e) {
        Preconditions.checkNotNullWithMessage(e, "Exception must not be null");
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            exception = e;
        }
        flush();
        return true;
    }

    public boolean setCanceled() {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            canceled = true;
        }
        flush();
        return true;
    }

    private void checkNotComplete() {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    private Task<TResult> add(CompletionHandler<TResult> handler) {
        synchronized (lock) {
            handlers.add(handler);
        }
        flush();
        return this;
    }

    /** Hands the completed task to every waiting handler, in the order they were added. */
    private void flush() {
        while (true) {
            CompletionHandler<TResult> next;
            synchronized (lock) {
                if (!complete || handlers.isEmpty()) {
                    return;
                }
                next = handlers.remove(0);
            }
            next.onComplete(this);
        }
    }

    /** A listener that runs on its executor once the task completes. */
    private abstract static class Handler<T> implements CompletionHandler<T> {
        private final Executor executor;
        private volatile boolean canceled;

        Handler(Executor executor) {
            this.executor = executor;
        }

        abstract void deliver(Task<T> task);

        @Override
        public void onComplete(final Task<T> task) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (!canceled) {
                        deliver(task);
                    }
                }
            });
        }

        @Override
        public void cancel() {
            canceled = true;
        }
    }
}
