/*
 * Timer whose timeout makes its HitDispatcher purge stale stored hits, after which the purge
 * rearms this timer.
 */
package unnamed;

final class PurgeAlarm extends AbstractTimer {

    private final HitDispatcher dispatcher;

    PurgeAlarm(HitDispatcher dispatcher, AppComponents components) {
        super(components);
        this.dispatcher = dispatcher;
    }

    @Override
    public final void onTimeout() {
        this.dispatcher.purgeStaleHits();
    }
}
