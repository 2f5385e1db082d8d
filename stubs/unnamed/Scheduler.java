package unnamed;

/**
 * Stand-in for the Play services client's callback holder (the library is not served under this name):
 * its Listener is told when the client has work for its record, which ClientPostHandler moves onto the
 * manager's handler.
 */
public final class Scheduler {
    private Scheduler() {
    }

    public interface Listener {
        void onScheduled();
    }
}
