/*
 * Queues analytics hits in a SQLite-backed store and sends them either through a connected remote
 * service (hitFilter) or over the network (legacyStore), deleting each hit once it is sent. addHit
 * offers a hit to the service first and stores it if that fails. runDispatch, triggered by the
 * dispatch alarm, drains the store in transactional passes and then calls scheduleNextDispatch,
 * which either cancels the alarms or arms the dispatch alarm for whatever remains of the dispatch
 * interval. The permanentlyDisabled flag is shared by these paths: once a required permission is
 * found missing, it blocks service connections and keeps the alarms off. Startup is a one-shot
 * sequence: scheduleStart posts a StartupRunnable, which calls performStartup.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.google.android.gms.analytics.CampaignTrackingReceiver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.strings.NativeBridge;

final class HitDispatcher extends StartableComponent {

    /**
     * Network sender: isNetworkAvailable gates its use, and sendHits returns the ids of the hits
     * it actually sent.
     */
    private final HitSender legacyStore;

    /**
     * Remote service link: sendHit returns false when a hit could not be handed over, and
     * stopDispatching disconnects it.
     */
    private final RemoteServiceManager hitFilter;

    /**
     * SQLite hit queue; every transaction in this class is begun and ended through it.
     */
    private final CacheManager hitStore;

    /**
     * Started and stopped by scheduleNextDispatch; its isConnected result decides whether the
     * dispatch alarm is armed.
     */
    private final NetworkReceiver throttler;

    /**
     * Limits how often dispatchIfTimerElapsed tries to connect to the service.
     */
    private final Throttle dispatchTimer;

    private final AbstractTimer dispatchAlarm;

    /**
     * Fires purgeStaleHits, which rearms it for another 24 hours.
     */
    private final AbstractTimer purgeAlarm;

    /**
     * Set once by scheduleStart; a second call fails its state check.
     */
    private boolean started;

    /**
     * Only ever set to true in this class, so once stopDispatching runs, dispatching stays off for
     * the life of this object.
     */
    private boolean permanentlyDisabled;

    /**
     * Wall-clock millis written by recordDispatchTime; runDispatch compares the value before and
     * after a run.
     */
    private long lastDispatchTime;

    /**
     * Long.MIN_VALUE means no cached value, so getDispatchInterval computes the interval from
     * config.
     */
    private long cachedInterval;

    /**
     * Both timers receive this instance, so their timeouts call back into dispatchFromAlarm and
     * purgeStaleHits.
     */
    protected HitDispatcher(AppComponents components, ContextHolder contextHolder) {
        super(components);
        Preconditions.checkNotNull(contextHolder);
        this.cachedInterval = Long.MIN_VALUE;
        this.throttler = new NetworkReceiver(components);
        this.hitStore = new CacheManager(components);
        this.legacyStore = new HitSender(components);
        this.hitFilter = new RemoteServiceManager(components);
        this.dispatchTimer = new Throttle(getClock());
        this.dispatchAlarm = new DispatchAlarm(this, components);
        this.purgeAlarm = new PurgeAlarm(this, components);
    }

    /**
     * Arms the service-manager alarm only if its receiver is enabled, it is not already running,
     * and the newest stored hit lies within dataRetention of now. A lastHitTime of 0 (empty store
     * or failed read) never arms it. Example: with a dataRetention of 60,000 ms, a hit 30,000 ms
     * old arms the alarm, while one 90,000 ms old does not.
     */
    private final void processSessionTimeout() {
        AlarmScheduler alarmScheduler = getServiceManager();
        if (alarmScheduler.isReceiverEnabled() && !alarmScheduler.isRunning()) {
            long lastHitTime = getLastHitTime();
            if (lastHitTime != 0 && Math.abs(getClock().getWallClockMillis() - lastHitTime) <= RemoteConfig.dataRetention.get().longValue()) {
                long j = AppConfig.getDelayMillis();
                verbose(NativeBridge.lookup(13787), Long.valueOf(j));
                alarmScheduler.schedule();
            }
        }
    }

    /**
     * The log line is written only when the alarm was actually running, but cancel is still called
     * unconditionally.
     */
    private final void cancelDispatchAlarms() {
        if (this.dispatchAlarm.isRunning()) {
            debug(NativeBridge.lookup(13788));
        }
        this.dispatchAlarm.cancel();
        AlarmScheduler alarmScheduler = getServiceManager();
        if (alarmScheduler.isRunning()) {
            alarmScheduler.cancel();
        }
    }

    /**
     * Uses the remote sessionIdleTime unless storage is enabled, in which case storage's
     * timeoutSeconds is converted to ms: for example, 30 s gives 30,000. Storage must be started
     * before its fields are read.
     */
    private final long getDispatchInterval() {
        long j;
        if (this.cachedInterval != Long.MIN_VALUE) {
            j = this.cachedInterval;
        } else {
            j = RemoteConfig.sessionIdleTime.get().longValue();
            Config storage = getStorage();
            storage.ensureStarted();
            if (storage.enabled) {
                Config config = getStorage();
                config.ensureStarted();
                j = 1000L * config.timeoutSeconds;
            }
        }
        return j;
    }

    /**
     * The flag is set before rescheduling, so scheduleNextDispatch takes its disabled branch,
     * stopping the throttler and cancelling the alarms.
     */
    private final void stopDispatching() {
        ensureStarted();
        Threads.assertWorkerThread();
        this.permanentlyDisabled = true;
        this.hitFilter.disconnect();
        scheduleNextDispatch();
    }

    /**
     * Builds a campaign hit from a stored event. The view params are applied before the parameter
     * loop, and the session params after it, just before sending.
     */
    private final void sendHit(Event event, ViewParams viewParams) {
        Preconditions.checkNotNull(event);
        Preconditions.checkNotNull(viewParams);
        CampaignHitBuilder campaignHitBuilder = new CampaignHitBuilder(getComponents());
        campaignHitBuilder.addHit(event.getHitType());
        campaignHitBuilder.setIncludeCampaign(event.isIncludeCampaign());
        HitParameters build = campaignHitBuilder.build();
        EventParams eventParams = build.get(EventParams.class);
        eventParams.setName(NativeBridge.lookup(13789));
        eventParams.setFlag(true);
        build.apply(viewParams);
        CustomDimensionValues customDimensionValues = build.get(CustomDimensionValues.class);
        CacheConfig cacheConfig = build.get(CacheConfig.class);
        // Five recognised keys fill the campaign fields or the event label; every other key
        // becomes a custom dimension.
        for (Map.Entry<String, String> entry : event.getParameters().entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (NativeBridge.lookup(13790).equals(key)) {
                cacheConfig.setSource(value);
            } else if (NativeBridge.lookup(13791).equals(key)) {
                cacheConfig.setMedium(value);
            } else if (NativeBridge.lookup(13792).equals(key)) {
                cacheConfig.setCampaign(value);
            } else if (NativeBridge.lookup(13793).equals(key)) {
                cacheConfig.setContent(value);
            } else if (NativeBridge.lookup(13794).equals(key)) {
                eventParams.setLabel(value);
            } else {
                customDimensionValues.set(key, value);
            }
        }
        debug(NativeBridge.lookup(13795), event.getHitType(), viewParams);
        build.apply(getScheduler().getSessionParams());
        build.send();
    }

    /**
     * Permission counts as held only when the helper reports PERMISSION_GRANTED.
     */
    private final boolean hasPermission(String str) {
        return PackageHelperHolder.getHelper(getContext()).checkCallingPermission(str) == PackageManager.PERMISSION_GRANTED;
    }

    final void dispatchFromAlarm() {
        runDispatch(new DispatchCallback(this));
    }

    /**
     * Purging can empty the store, so the schedule is recomputed. A SQLite failure is only logged,
     * and the purge alarm is rearmed in both cases for 86,400,000 ms, which is 24 hours.
     */
    final void purgeStaleHits() {
        try {
            this.hitStore.purgeOldHits();
            scheduleNextDispatch();
        } catch (SQLiteException e) {
            warn(NativeBridge.lookup(13796), e);
        }
        this.purgeAlarm.start(86400000L);
    }

    /**
     * Does nothing when dispatching is disabled, when the app config is off, or when the service
     * is already connected.
     */
    private final void dispatchIfTimerElapsed() {
        if (this.permanentlyDisabled || !AppConfig.isEnabled() || this.hitFilter.isConnected()) {
            return;
        }
        // The throttle restarts before the connect attempt, so a failed attempt waits a full
        // backgroundSessionTimeout period before the next try. A successful attempt clears the
        // throttle and immediately drains the queue through the service.
        if (this.dispatchTimer.hasElapsed(RemoteConfig.backgroundSessionTimeout.get().longValue())) {
            this.dispatchTimer.start();
            debug(NativeBridge.lookup(13797));
            if (this.hitFilter.connectIfAvailable()) {
                debug(NativeBridge.lookup(13798));
                this.dispatchTimer.clear();
                drainQueue();
            }
        }
    }

    /**
     * Repeats passes, one transaction each, for as long as a pass deletes at least one sent hit,
     * and stops on an empty store, a failure, or a pass that sends nothing.
     */
    private final boolean dispatchHits() {
        Threads.assertWorkerThread();
        ensureStarted();
        debug(NativeBridge.lookup(13799));
        // Leaves early only when neither the service nor the network can take hits; one of them is
        // enough to continue.
        boolean notConnected = !this.hitFilter.isConnected();
        boolean noNetwork = !this.legacyStore.isNetworkAvailable();
        if (notConnected && noNetwork) {
            debug(NativeBridge.lookup(13800));
            return false;
        }
        // Batch size is the larger of the two config values.
        long max = Math.max(AppConfig.getMaxCount(), AppConfig.getTimeoutMillis());
        // Ids deleted in the current pass; cleared at the start of each pass, so an empty list
        // means the pass sent nothing.
        List<Long> arrayList = new ArrayList<>();
        // Highest lastEventTime sent so far across passes, starting at 0; if a later batch still
        // holds a hit with that id, dispatch stops instead of sending it again.
        long j = 0;
        // Every way out of a pass commits and ends the transaction, each with its own failure message.
        while (true) {
            boolean nothingDispatched;
            duplicateHit:
            {
                readFailed:
                {
                    deleteFailed:
                    {
                        batchDone:
                        {
                            bulkDeleteFailed:
                            {
                                storeEmpty:
                                {
                                    try {
                                        this.hitStore.beginTransaction();
                                        arrayList.clear();
                                        List<AnalyticsHit> batch;
                                        try {
                                            batch = this.hitStore.getBatch(max);
                                            // An empty store ends dispatching: the alarms are
                                            // cancelled and the empty transaction is committed.
                                            if (batch.isEmpty()) {
                                                debug(NativeBridge.lookup(13801));
                                                cancelDispatchAlarms();
                                                break storeEmpty;
                                            }
                                            verbose(NativeBridge.lookup(13803), Integer.valueOf(batch.size()));
                                        } catch (SQLiteException e) {
                                            warn(NativeBridge.lookup(13806), e);
                                            cancelDispatchAlarms();
                                            break readFailed;
                                        }
                                        for (AnalyticsHit hit : batch) {
                                            if (hit.getLastEventTime() == j) {
                                                warn(NativeBridge.lookup(13804), Long.valueOf(j), Integer.valueOf(batch.size()));
                                                cancelDispatchAlarms();
                                                break duplicateHit;
                                            }
                                        }
                                        // The service is tried first, always with the head of the
                                        // batch. The first refusal stops this loop, and the rest
                                        // of the batch falls through to the network sender.
                                        if (this.hitFilter.isConnected()) {
                                            debug(NativeBridge.lookup(13808));
                                            while (!batch.isEmpty()) {
                                                AnalyticsHit hit = batch.get(0);
                                                if (!this.hitFilter.sendHit(hit)) {
                                                    break;
                                                }
                                                j = Math.max(j, hit.getLastEventTime());
                                                // Removing the sent hit keeps it out of the network
                                                // batch below; each hit is deleted on its own, and
                                                // its id is recorded for the pass.
                                                batch.remove(hit);
                                                debug(NativeBridge.lookup(13809), hit);
                                                try {
                                                    this.hitStore.deleteHit(hit.getLastEventTime());
                                                    arrayList.add(Long.valueOf(hit.getLastEventTime()));
                                                } catch (SQLiteException e) {
                                                    error(NativeBridge.lookup(13810), e);
                                                    cancelDispatchAlarms();
                                                    break deleteFailed;
                                                }
                                            }
                                        }
                                        // The network sender receives what the service did not
                                        // take. Only the ids it returns are deleted, in bulk, and
                                        // they also raise j.
                                        if (this.legacyStore.isNetworkAvailable()) {
                                            List<Long> sendHits = this.legacyStore.sendHits(batch);
                                            for (Long l : sendHits) {
                                                j = Math.max(j, l.longValue());
                                            }
                                            try {
                                                this.hitStore.deleteHits(sendHits);
                                                arrayList.addAll(sendHits);
                                            } catch (SQLiteException e) {
                                                error(NativeBridge.lookup(13813), e);
                                                cancelDispatchAlarms();
                                                break bulkDeleteFailed;
                                            }
                                        }
                                        // Example: with 120 stored hits, a batch size of 50 and
                                        // every send succeeding, the passes delete 50, 50 and 20
                                        // hits, and the fourth pass finds the store empty.
                                        nothingDispatched = arrayList.isEmpty();
                                        break batchDone;
                                    } catch (Throwable th) {
                                        try {
                                            this.hitStore.setTransactionSuccessful();
                                            this.hitStore.endTransaction();
                                        } catch (SQLiteException e) {
                                            error(NativeBridge.lookup(13816), e);
                                            cancelDispatchAlarms();
                                            return false;
                                        }
                                        throw th;
                                    }
                                }
                                try {
                                    this.hitStore.setTransactionSuccessful();
                                    this.hitStore.endTransaction();
                                    return false;
                                } catch (SQLiteException e) {
                                    error(NativeBridge.lookup(13802), e);
                                    cancelDispatchAlarms();
                                    return false;
                                }
                            }
                            try {
                                this.hitStore.setTransactionSuccessful();
                                this.hitStore.endTransaction();
                                return false;
                            } catch (SQLiteException e) {
                                error(NativeBridge.lookup(13814), e);
                                cancelDispatchAlarms();
                                return false;
                            }
                        }
                        if (nothingDispatched) {
                            try {
                                this.hitStore.setTransactionSuccessful();
                                this.hitStore.endTransaction();
                                return false;
                            } catch (SQLiteException e) {
                                error(NativeBridge.lookup(13812), e);
                                cancelDispatchAlarms();
                                return false;
                            }
                        }
                        try {
                            this.hitStore.setTransactionSuccessful();
                            this.hitStore.endTransaction();
                            continue;
                        } catch (SQLiteException e) {
                            error(NativeBridge.lookup(13815), e);
                            cancelDispatchAlarms();
                            return false;
                        }
                    }
                    try {
                        this.hitStore.setTransactionSuccessful();
                        this.hitStore.endTransaction();
                        return false;
                    } catch (SQLiteException e) {
                        error(NativeBridge.lookup(13811), e);
                        cancelDispatchAlarms();
                        return false;
                    }
                }
                try {
                    this.hitStore.setTransactionSuccessful();
                    this.hitStore.endTransaction();
                    return false;
                } catch (SQLiteException e) {
                    error(NativeBridge.lookup(13807), e);
                    cancelDispatchAlarms();
                    return false;
                }
            }
            try {
                this.hitStore.setTransactionSuccessful();
                this.hitStore.endTransaction();
                return false;
            } catch (SQLiteException e) {
                error(NativeBridge.lookup(13805), e);
                cancelDispatchAlarms();
                return false;
            }
        }
    }

    /**
     * Returns 0 when the read fails, which processSessionTimeout treats the same as an empty
     * store.
     */
    private final long getLastHitTime() {
        Threads.assertWorkerThread();
        ensureStarted();
        long j = 0;
        try {
            j = this.hitStore.getLastTimestamp();
        } catch (SQLiteException e) {
            error(NativeBridge.lookup(13817), e);
        }
        return j;
    }

    /**
     * Within a single transaction, deletes any row with this event's timestamp and client id,
     * takes the next index, and inserts the event. Returns the index that nextIndex gave on
     * success, or -1 after a SQLiteException, in which case the transaction ends without being
     * marked successful and is rolled back.
     */
    public final long insertHit(Event event, boolean persist) {
        Preconditions.checkNotNull(event);
        ensureStarted();
        Threads.assertWorkerThread();
        long j;
        failed:
        {
            try {
                try {
                    this.hitStore.beginTransaction();
                    CacheManager store = this.hitStore;
                    long timestamp = event.getTimestamp();
                    String clientId = event.getClientId();
                    // An empty client id fails here, inside the transaction, before anything is
                    // deleted.
                    Preconditions.checkNotEmpty(clientId);
                    store.ensureStarted();
                    Threads.assertWorkerThread();
                    // Deleting the earlier row for the same timestamp and client id makes the
                    // insert below replace it rather than add a duplicate.
                    int deleted = store.getDatabase()
                            .delete(NativeBridge.lookup(13818), NativeBridge.lookup(13819),
                            new String[]{String.valueOf(timestamp), clientId});
                    if (deleted > 0) {
                        store.verbose(NativeBridge.lookup(13820), Integer.valueOf(deleted));
                    }
                    // Example: nextIndex returns 4, so the event is given index 5 and the method
                    // returns 4.
                    j = this.hitStore.nextIndex(event.getTimestamp(), event.getClientId(), event.getHitType());
                    event.setIndex(1 + j);
                    CacheManager insertStore = this.hitStore;
                    Preconditions.checkNotNull(event);
                    insertStore.ensureStarted();
                    Threads.assertWorkerThread();
                    SQLiteDatabase database = insertStore.getDatabase();
                    Map<String, String> parameters = event.getParameters();
                    Preconditions.checkNotNull(parameters);
                    Uri.Builder builder = new Uri.Builder();
                    // Parameters are URL-encoded into one query string; with no parameters
                    // getEncodedQuery gives null, and a fallback string is stored instead.
                    for (Map.Entry<String, String> entry : parameters.entrySet()) {
                        builder.appendQueryParameter(entry.getKey(), entry.getValue());
                    }
                    String encodedQuery = builder.build().getEncodedQuery();
                    String query = encodedQuery == null ? NativeBridge.lookup(13822) : encodedQuery;
                    ContentValues values = new ContentValues();
                    values.put(NativeBridge.lookup(13823), Long.valueOf(event.getTimestamp()));
                    values.put(NativeBridge.lookup(13824), event.getClientId());
                    values.put(NativeBridge.lookup(13825), event.getHitType());
                    values.put(NativeBridge.lookup(13826), Integer.valueOf(event.isIncludeCampaign() ? 1 : 0));
                    values.put(NativeBridge.lookup(13827), Long.valueOf(event.getHitTime()));
                    values.put(NativeBridge.lookup(13828), query);
                    // A failed insert (-1) or an insert exception is only logged by the store and
                    // not rethrown, so the transaction is still marked successful.
                    try {
                        // 5 is SQLiteDatabase.CONFLICT_REPLACE
                        if (database.insertWithOnConflict(NativeBridge.lookup(13829), null, values, 5) == -1L) {
                            insertStore.critical(NativeBridge.lookup(13830));
                        }
                    } catch (SQLiteException e) {
                        insertStore.error(NativeBridge.lookup(13831), e);
                    }
                    this.hitStore.setTransactionSuccessful();
                } catch (SQLiteException sQLiteException) {
                    error(NativeBridge.lookup(13821), sQLiteException);
                    break failed;
                }
            } catch (Throwable th) {
                try {
                    this.hitStore.endTransaction();
                } catch (SQLiteException sQLiteException3) {
                    error(NativeBridge.lookup(13834), sQLiteException3);
                }
                throw th;
            }
            try {
                this.hitStore.endTransaction();
            } catch (SQLiteException sQLiteException2) {
                error(NativeBridge.lookup(13832), sQLiteException2);
            }
            return j;
        }
        try {
            this.hitStore.endTransaction();
        } catch (SQLiteException sQLiteException) {
            error(NativeBridge.lookup(13833), sQLiteException);
        }
        return -1L;
    }

    /**
     * Only the three sub-components are started here; the alarms and the network receiver are
     * started later by the scheduling paths.
     */
    @Override
    protected final void onStart() {
        this.hitStore.start();
        this.legacyStore.start();
        this.hitFilter.start();
    }

    protected final void sendHitIfEnabled(Event event) {
        Threads.assertWorkerThread();
        debug(NativeBridge.lookup(13835), event.getHitType());
        // Campaign hits are sent only before the window since install has elapsed, and only once a referrer is stored.
        if (!getScheduler().createThrottler().hasElapsed(AppConfig.getWindowMillis())) {
            // The stored referrer app id is resolved into view params, and the campaign hit is
            // sent with them.
            String appId = getScheduler().getReferrer();
            if (!TextUtils.isEmpty(appId)) {
                ViewParams viewParams = ConfigUtil.resolve(getLogger(), appId);
                debug(NativeBridge.lookup(13836), viewParams);
                sendHit(event, viewParams);
            }
        }
    }

    /**
     * Captures lastDispatchTime before the run so that a change made during the run can be
     * detected.
     */
    public final void runDispatch(ErrorCallback callback) {
        long previousDispatchTime = this.lastDispatchTime;
        Threads.assertWorkerThread();
        ensureStarted();
        long lastSessionTime = getScheduler().getLastUploadTime();
        // Uses -1 to log that no upload has been recorded yet, instead of a distance from time 0.
        long sinceLastSession = lastSessionTime != 0L ? Math.abs(getClock().getWallClockMillis() - lastSessionTime) : -1L;
        debug(NativeBridge.lookup(13837), Long.valueOf(sinceLastSession));
        dispatchIfTimerElapsed();
        try {
            dispatchHits();
            // The upload time is recorded and the next dispatch rescheduled on both success and
            // failure, so a failing run does not leave the alarm unarmed.
            getScheduler().recordUpload();
            scheduleNextDispatch();
            // The callback gets null on success and the exception on failure; DispatchCallback
            // reschedules in either case.
            if (callback != null) {
                callback.onError(null);
            }
            // The throttler is asked to check again only if recordDispatchTime ran during this
            // dispatch.
            if (this.lastDispatchTime != previousDispatchTime) {
                this.throttler.requestCheck();
            }
        } catch (Exception e) {
            error(NativeBridge.lookup(13838), e);
            getScheduler().recordUpload();
            scheduleNextDispatch();
            if (callback != null) {
                callback.onError(e);
            }
        }
    }

    /**
     * Offers a hit to the service first and stores it if the service does not take it.
     */
    public final void addHit(AnalyticsHit hit) {

        Preconditions.checkNotNull(hit);
        Threads.assertWorkerThread();
        ensureStarted();
        // The disabled flag changes only the log message here: the hit is still offered to the
        // service and, failing that, stored.
        if (this.permanentlyDisabled) {
            info(NativeBridge.lookup(13839));
        } else {
            verbose(NativeBridge.lookup(13841), hit);
        }
        // A hit without a client id gets a polled sample appended as one parameter, formatted as
        // second, separator, first. The hit is then rebuilt around a copy of its parameters, and
        // the other fields are carried over.
        if (TextUtils.isEmpty(hit.getClientId())) {
            Pair referrer = getScheduler().getSampler().pollSample();
            if (referrer != null) {
                String valueOf = String.valueOf(referrer.second);
                String str = (String) referrer.first;
                Map hashMap = new HashMap(hit.getParameters());
                hashMap.put(NativeBridge.lookup(13843), new StringBuilder((String.valueOf(valueOf).length() + 1) + String.valueOf(str).length()).append(valueOf).append(NativeBridge.lookup(13842)).append(str).toString());
                hit = new AnalyticsHit(this, hashMap, hit.getTimestamp(), hit.isRealtime(), hit.getLastEventTime(), hit.getSessionNumber(), hit.getParams());
            }
        }
        dispatchIfTimerElapsed();
        // After a stored insert, scheduling is recomputed so the alarm covers the new hit; if the
        // insert fails, the hit is logged as dropped.
        if (this.hitFilter.sendHit(hit)) {
            info(NativeBridge.lookup(13840));
        } else {
            try {
                this.hitStore.insert(hit);
                scheduleNextDispatch();
            } catch (SQLiteException e) {
                error(NativeBridge.lookup(13844), e);
                getLogger().logDroppedHit(hit, NativeBridge.lookup(13845));
            }
        }
    }

    /**
     * Saves the app id as the referrer if none is stored yet, and sends campaign hits for the
     * stored events.
     */
    public final void setAppId(String appId) {
        Preconditions.checkNotEmpty(appId);
        Threads.assertWorkerThread();
        ViewParams resolve = ConfigUtil.resolve(getLogger(), appId);
        // An app id that cannot be resolved is rejected before anything is stored.
        if (resolve == null) {
            warn(NativeBridge.lookup(13846), appId);
            return;
        }
        String storedAppId = getScheduler().getReferrer();
        // The same id again is only logged, and a different, already stored id is kept with a
        // warning, so the referrer is written at most once.
        if (appId.equals(storedAppId)) {
            error(NativeBridge.lookup(13847));
        } else if (TextUtils.isEmpty(storedAppId)) {
            getScheduler().setReferrer(appId);
            // The referrer is saved even when the window has already elapsed; in that case no
            // campaign hits are sent.
            if (getScheduler().createThrottler().hasElapsed(AppConfig.getWindowMillis())) {
                warn(NativeBridge.lookup(13849), resolve);
                return;
            }
            debug(NativeBridge.lookup(13850), resolve);
            // Every stored event is sent as a campaign hit with the newly resolved params.
            Iterator it = this.hitStore.getEvents(0L).iterator();
            while (it.hasNext()) {
                sendHit((Event) it.next(), resolve);
            }
        } else {
            warn(NativeBridge.lookup(13848), storedAppId, appId);
        }
    }

    /**
     * One-shot: the state check rejects a second call, and the startup work itself runs later
     * through StartupRunnable.
     */
    final void scheduleStart() {
        ensureStarted();
        Preconditions.checkStateWithMessage(!this.started, NativeBridge.lookup(13851));
        this.started = true;
        getUiDispatcher().post(new StartupRunnable(this));
    }

    /**
     * The receiver, service and permission checks mostly only log; only a missing permission
     * changes behaviour, by disabling dispatching.
     */
    protected final void performStartup() {
        ensureStarted();
        Threads.assertWorkerThread();
        Context appContext = getComponents().getAppContext();
        if (!ReferrerReceiver.isEnabled(appContext)) {
            error(NativeBridge.lookup(13852));
        } else if (!ServiceChecker.isAvailable(appContext)) {
            critical(NativeBridge.lookup(13859));
        }
        if (!CampaignTrackingReceiver.isEnabled(appContext)) {
            error(NativeBridge.lookup(13853));
        }
        getScheduler().getSessionParams();
        // Each missing permission calls stopDispatching, so if both are missing it runs twice,
        // which only sets the same flag and reschedules again.
        if (!hasPermission(NativeBridge.lookup(13854))) {
            critical(NativeBridge.lookup(13855));
            stopDispatching();
        }
        if (!hasPermission(NativeBridge.lookup(13856))) {
            critical(NativeBridge.lookup(13857));
            stopDispatching();
        }
        if (ServiceChecker.isAvailable(getContext())) {
            debug(NativeBridge.lookup(13858));
        } else {
            error(NativeBridge.lookup(13860));
        }
        // A connection is tried only when dispatching is still enabled and hits are waiting.
        if (!(this.permanentlyDisabled || this.hitStore.isEmpty())) {
            dispatchIfTimerElapsed();
        }
        // Called last, so the alarm state reflects the permission checks and the store contents.
        scheduleNextDispatch();
    }

    final void recordDispatchTime() {
        Threads.assertWorkerThread();
        this.lastDispatchTime = getClock().getWallClockMillis();
    }

    /**
     * Sends stored hits through the service only, in batches of getMaxCount, deleting each hit
     * after it is sent.
     */
    protected final void drainQueue() {
        Threads.assertWorkerThread();
        Threads.assertWorkerThread();
        ensureStarted();
        // A disabled app config is only logged; draining still continues.
        if (!AppConfig.isEnabled()) {
            error(NativeBridge.lookup(13861));
        }
        if (!this.hitFilter.isConnected()) {
            debug(NativeBridge.lookup(13862));
        } else if (!this.hitStore.isEmpty()) {
            debug(NativeBridge.lookup(13863));
            while (true) {
                List<AnalyticsHit> batch;
                try {
                    // The loop keeps fetching batches until one is empty or a send fails, and both
                    // cases reschedule. A SQLite failure instead cancels the alarms and returns.
                    batch = this.hitStore.getBatch(AppConfig.getMaxCount());
                    if (batch.isEmpty()) {
                        scheduleNextDispatch();
                        return;
                    }
                } catch (SQLiteException e2) {
                    error(NativeBridge.lookup(13864), e2);
                    cancelDispatchAlarms();
                    return;
                }
                while (!batch.isEmpty()) {
                    AnalyticsHit hit = batch.get(0);
                    if (!this.hitFilter.sendHit(hit)) {
                        scheduleNextDispatch();
                        return;
                    }
                    batch.remove(hit);
                    try {
                        this.hitStore.deleteHit(hit.getLastEventTime());
                    } catch (SQLiteException e) {
                        error(NativeBridge.lookup(13865), e);
                        cancelDispatchAlarms();
                        return;
                    }
                }
            }
        }
    }

    /**
     * Picks one of three outcomes: turn everything off, arm the alarm, or cancel the alarm when
     * not connected.
     */
    public final void scheduleNextDispatch() {
        Threads.assertWorkerThread();
        ensureStarted();
        // A non-positive interval disables the alarm in the same way as the disabled flag; an
        // empty store has the same effect below.
        boolean z = !this.permanentlyDisabled && getDispatchInterval() > 0;
        if (!z) {
            this.throttler.stop();
            cancelDispatchAlarms();
        } else if (this.hitStore.isEmpty()) {
            this.throttler.stop();
            cancelDispatchAlarms();
        } else {
            boolean connected;
            // In dry-run mode the network receiver is not started, and the state counts as
            // connected.
            if (!RemoteConfig.dryRunEnabled.get().booleanValue()) {
                this.throttler.start();
                connected = this.throttler.isConnected();
            } else {
                connected = true;
            }
            if (connected) {
                processSessionTimeout();
                long interval = getDispatchInterval();
                long lastSessionTime = getScheduler().getLastUploadTime();

                // The delay is the interval minus the time since the last upload. Example: with an
                // interval of 1,800,000 and an upload 600,000 ms ago, the delay is 1,200,000. If
                // nothing is left, or no upload has been recorded, the delay becomes the smaller
                // of getIntervalMillis and the interval.
                if (lastSessionTime != 0) {
                    lastSessionTime = interval - Math.abs(getClock().getWallClockMillis() - lastSessionTime);
                    if (lastSessionTime <= 0) {
                        lastSessionTime = Math.min(AppConfig.getIntervalMillis(), interval);
                    }
                } else {
                    lastSessionTime = Math.min(AppConfig.getIntervalMillis(), interval);
                }

                verbose(NativeBridge.lookup(13866), Long.valueOf(lastSessionTime));
                // A running alarm is moved rather than restarted: the time it has already run is
                // added to the delay, with a floor of 1 ms. Example: with 300,000 ms elapsed and a
                // delay of 1,200,000, it is rescheduled with 1,500,000.
                if (!this.dispatchAlarm.isRunning()) {
                    this.dispatchAlarm.start(lastSessionTime);
                } else {
                    long elapsed = this.dispatchAlarm.getElapsed();
                    this.dispatchAlarm.reschedule(Math.max(1L, lastSessionTime + elapsed));
                }
            } else {
                // Cancelling first also stops the service-manager alarm; processSessionTimeout
                // then re-arms it if recent hits still justify it.
                cancelDispatchAlarms();
                processSessionTimeout();
            }
        }
    }
}
