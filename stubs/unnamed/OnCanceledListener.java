// Stand-in for Google Play services' OnCanceledListener (tasks library), flattened into package
// unnamed: called when a task is canceled.
package unnamed;

public interface OnCanceledListener {
    void onCanceled();
}
