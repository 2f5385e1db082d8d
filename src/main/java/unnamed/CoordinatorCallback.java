package unnamed;

/**
 * Hears what a coordinator's flow answers to an event (MobilePaymentsCoordinator.handleEvent: the
 * navigation to the next screen). No file of the first commit holds it; written from CardActionViewModel.
 */
public interface CoordinatorCallback {
    /**
     * The answer's type is Object. What it holds depends on the event that was handled.
     */
    void onResult(Object result);
}
