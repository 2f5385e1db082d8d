/*
 * Timer whose timeout runs one dispatch pass on its HitDispatcher by calling its dispatchFromAlarm
 * method.
 */
package unnamed;

final class DispatchAlarm extends AbstractTimer {

    private final HitDispatcher dispatcher;

    DispatchAlarm(HitDispatcher dispatcher, AppComponents components) {
        super(components);
        this.dispatcher = dispatcher;
    }

    @Override
    public final void onTimeout() {
        this.dispatcher.dispatchFromAlarm();
    }
}
