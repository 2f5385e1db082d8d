/*
 * Defines the asynchronous result type used across these files. Subclasses must implement the
 * status queries, result and exception access, and success and failure listeners with and without
 * an executor. Every chaining method, completion listener and cancellation listener has a default
 * body that throws UnsupportedOperationException with a table message. Callers can therefore only
 * use those methods on subclasses that override them.
 */
package unnamed;

import java.util.concurrent.Executor;

import strings.StringTable;

public abstract class Task<TResult>
{
    public <TContinuationResult> Task<TContinuationResult> continueWith(final Continuation<TResult, TContinuationResult> continuation) {
        throw new UnsupportedOperationException(StringTable.get(2813));
    }
    
    public Task<TResult> addOnCompleteListener(final OnCompleteListener<TResult> onCompleteListener) {
        throw new UnsupportedOperationException(StringTable.get(2814));
    }
    
    public abstract Task<TResult> addOnFailureListener(final OnFailureListener listener);
    
    public abstract Task<TResult> addOnSuccessListener(final OnSuccessListener<? super TResult> listener);
    
    public <TContinuationResult> Task<TContinuationResult> onSuccessTask(final SuccessContinuation<TResult, TContinuationResult> successContinuation) {
        throw new UnsupportedOperationException(StringTable.get(2815));
    }
    
    public <TContinuationResult> Task<TContinuationResult> continueWith(final Executor executor, final Continuation<TResult, TContinuationResult> continuation) {
        throw new UnsupportedOperationException(StringTable.get(2816));
    }
    
    /**
     * Tasks and SuccessContinuationRunnable both call this executor form, so any subclass used
     * with them must override it.
     */
    public Task<TResult> addOnCanceledListener(final Executor executor, final OnCanceledListener onCanceledListener) {
        throw new UnsupportedOperationException(StringTable.get(2817));
    }
    
    public Task<TResult> addOnCompleteListener(final Executor executor, final OnCompleteListener<TResult> onCompleteListener) {
        throw new UnsupportedOperationException(StringTable.get(2818));
    }
    
    public abstract Task<TResult> addOnFailureListener(final Executor executor, final OnFailureListener listener);
    
    public abstract Task<TResult> addOnSuccessListener(final Executor executor, final OnSuccessListener<? super TResult> listener);
    
    public <TContinuationResult> Task<TContinuationResult> onSuccessTask(final Executor executor, final SuccessContinuation<TResult, TContinuationResult> successContinuation) {
        throw new UnsupportedOperationException(StringTable.get(2819));
    }
    
    public abstract <X extends Throwable> TResult getResult(final Class<X> exceptionType) throws X;
    
    /**
     * Tasks.await checks this first, which lets it skip attaching a blocking listener.
     */
    public abstract boolean isComplete();
    
    /**
     * Takes a Continuation whose result is itself a Task, the same form that
     * SuccessContinuationCompletionListener expects.
     */
    public <TContinuationResult> Task<TContinuationResult> continueWithTask(final Continuation<TResult, Task<TContinuationResult>> continuation) {
        throw new UnsupportedOperationException(StringTable.get(2820));
    }
    
    public <TContinuationResult> Task<TContinuationResult> continueWithTask(final Executor executor, final Continuation<TResult, Task<TContinuationResult>> continuation) {
        throw new UnsupportedOperationException(StringTable.get(2821));
    }
    
    /**
     * Tasks.getResult reads isSuccessful, isCanceled and getException to choose between returning
     * the result, throwing CancellationException and throwing ExecutionException.
     */
    public abstract boolean isSuccessful();
    
    public abstract boolean isCanceled();
    
    public abstract TResult getResult();
    
    public abstract Exception getException();
}
