/*
 * Timer whose timeout unbinds the owning RemoteServiceManager's service if it is still connected.
 */
package unnamed;

final class ServiceRetryTask extends AbstractTimer {

    private final RemoteServiceManager owner;

    ServiceRetryTask(RemoteServiceManager store, AppComponents components) {
        super(components);
        owner = store;
    }

    @Override
    public final void onTimeout() {
        owner.unbindIfConnected();
    }
}
