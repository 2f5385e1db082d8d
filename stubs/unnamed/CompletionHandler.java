// Stand-in for the listener interface of Google Play services' tasks library, flattened into
// package unnamed under this name: what TaskImpl hands its completed task to.
package unnamed;

interface CompletionHandler<TResult> {
    void onComplete(Task<TResult> task);

    void cancel();
}
