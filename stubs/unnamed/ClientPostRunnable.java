package unnamed;

/**
 * Stand-in for the Play services runnable that ClientPostHandler posts: it runs the record's
 * first phase (its queued calls) on the manager's handler.
 */
final class ClientPostRunnable implements Runnable {
    private final ClientPostHandler handler;

    ClientPostRunnable(ClientPostHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        this.handler.owner.firstPhase();
    }
}
