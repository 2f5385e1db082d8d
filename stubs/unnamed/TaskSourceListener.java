// Stand-in for the listener of Google Play services' tasks library, flattened into package unnamed
// under this name: cancels the task of a TaskCompletionSource when its cancellation token fires.
package unnamed;

final class TaskSourceListener implements OnTokenCanceledListener {
    private final TaskCompletionSource<?> source;

    TaskSourceListener(TaskCompletionSource<?> source) {
        this.source = source;
    }

    @Override
    public void onCanceled() {
        source.task.setCanceled();
    }
}
