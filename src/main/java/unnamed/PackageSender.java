/*
 * Keeps a persisted queue of activity packages and sends them one at a time, in order, to a
 * session handler. Queue work runs as tasks on a named executor, starting with initialize, which
 * creates the handler and the sending flag and loads the saved queue. The sending flag allows one
 * package in flight at a time. A success response removes the head, saves the queue and sends the
 * next package. A failure clears the flag and retries after a backoff delay that grows with the
 * package's retry count. The paused flag blocks new sends but not one already in flight.
 */
package unnamed;

import android.content.Context;

import com.adjust.sdk.ActivityPackage;
import com.adjust.sdk.BackoffStrategy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import strings.StringTable;

/**
 * ActivityHandler implementation
 */
public class PackageSender implements ActivityHandler {
    private NamedScheduledExecutor executor;
    private Logger logger;

    private List<ActivityPackage> packageQueue;
    private BackoffStrategy backoffStrategy;
    private AtomicBoolean sending;

    private ActivityPackageListener sender;
    private Context context;
    /**
     * Held weakly so the listener is not kept alive by the sender; responses are simply not
     * delivered once it has been collected.
     */
    private WeakReference<ResultListener> callback;
    private boolean paused;

    public PackageSender(final ResultListener callback, Context context, boolean startPaused) {
        this.executor = new NamedScheduledExecutor(StringTable.get(688));
        this.logger = SdkFactory.getLogger();
        this.backoffStrategy = SdkFactory.getLongBackoff();
        this.configure(callback, context, startPaused);

        // packageQueue, sender and sending stay null until this task has run on the executor.
        executor.submit(new Runnable() {
            @Override
            public void run() {
                initialize();
            }
        });
    }

    @Override
    public void teardown() {
        paused = false;
    }

    @Override
    public void configure(ResultListener callback, Context context, boolean startPaused) {
        this.callback = new WeakReference<ResultListener>(callback);
        this.context = context;
        this.paused = !startPaused;
    }

    @Override
    public void onResume() {
        executor.submit(new Runnable() {
            @Override public void run() {
                sendFirstPackage();
            }
        });
    }

    @Override
    public void onPause() {
        paused = true;
    }

    /**
     * Removal of the head is queued on the executor, while the listener is notified at once on the
     * calling thread.
     */
    @Override
    public void handleResponse(final AdjustActivityRecord response) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                removeFirstPackage();
            }
        });

        ResultListener callback = this.callback.get();
        if (callback == null) {
            return;
        }

        callback.onInput(response);
    }

    @Override
    public void handleFailedResponse(final AdjustActivityRecord failResponse, final ActivityPackage activityPackage) {
        // The record is marked as going to be retried before the listener sees it.
        failResponse.willRetry = true;

        ResultListener callback = this.callback.get();
        if (callback != null) {
            callback.onInput(failResponse);
        }

        Runnable retrySending = new Runnable() {
            @Override public void run() {
                logger.verbose(StringTable.get(18039));
                sending.set(false);
                onResume();
            }
        };

        if (activityPackage == null) {
            // this response doesn't correspond to a packet,
            // retry sending immediately
            retrySending.run();
            return;
        }

        // Each failure raises the package's retry count, and the wait comes from that count and
        // the long backoff strategy; it is divided by 1000 for the log, so 2500 ms is formatted
        // from 2.5.
        int retries = activityPackage.increaseRetries();
        long waitTime = ActivityUtil.getWaitingTime(retries, backoffStrategy);
        String secondsString = ActivityUtil.SECONDS_FORMAT.format(((double) waitTime) / 1000);

        logger.verbose(StringTable.get(702),
                secondsString, retries);

        // The delayed retry clears the flag and submits sendFirstPackage again, so the same head
        // package is resent; it stays queued because only a success response removes it.
        executor.scheduleDelayed(retrySending, waitTime, TimeUnit.MILLISECONDS);
    }

    @Override
    public void updateFromResponse(StringMapHolder newTrackingParameters) {
        // A null update is passed through to the task, where updateParameters ignores it.
        final StringMapHolder sessionParameters = newTrackingParameters != null ? newTrackingParameters.copy() : null;
        executor.submit(new Runnable() {
            @Override
            public void run() {
                updateParameters(sessionParameters);
            }
        });
    }

    @Override
    public void sendPackage(final ActivityPackage activityPackage) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                appendPackage(activityPackage);
            }
        });
    }

    private void initialize() {
        sender = SdkFactory.getSessionHandler(this);
        sending = new AtomicBoolean();
        readPackageQueue();
    }

    private void appendPackage(ActivityPackage pack) {
        packageQueue.add(pack);
        logger.debug(StringTable.get(689), packageQueue.size(), pack);
        logger.verbose(StringTable.get(690), pack.getExtendedString());
        writePackageQueue();
    }

    /**
     * Checks run in order: empty queue, then paused, then getAndSet claims the in-flight slot, so
     * only a call that flips the flag from false actually sends.
     */
    private void sendFirstPackage() {
        if (packageQueue.isEmpty()) {
            return;
        }

        if (paused) {
            logger.debug(StringTable.get(691));
            return;
        }

        if (sending.getAndSet(true)) {
            logger.verbose(StringTable.get(692));
            return;
        }

        // The count passed along is how many packages remain queued behind the head.
        ActivityPackage activityPackage = packageQueue.get(0);
        // the package gets removed when response is handled
        sender.onPackageSent(activityPackage, (packageQueue.size() - 1));
    }

    /**
     * Expects a package at the head; the flag is cleared before sendFirstPackage so that call can
     * claim the slot for the next package.
     */
    private void removeFirstPackage() {
        packageQueue.remove(0);
        writePackageQueue();
        sending.set(false);
        logger.verbose(StringTable.get(693));
        sendFirstPackage();
    }

    /**
     * A read failure and a missing saved queue both end in an empty list; the exception is logged,
     * not rethrown.
     */
    private void readPackageQueue() {
        try {
            packageQueue = ActivityUtil.readObject(context, StringTable.get(694), StringTable.get(695), List.class);
        } catch (Exception e) {
            logger.error(StringTable.get(697), StringTable.get(698), e.getMessage());
            packageQueue = null;
        }

        if (packageQueue == null) {
            packageQueue = new ArrayList<ActivityPackage>();
        } else {
            logger.debug(StringTable.get(696), packageQueue.size());
        }
    }

    private void writePackageQueue() {
        ActivityUtil.writeObject(packageQueue, context, StringTable.get(699), StringTable.get(700));
        logger.debug(StringTable.get(701), packageQueue.size());
    }

    /**
     * Merges the new session values into every queued package's parameters in place and then saves
     * the queue; it reads packageQueue directly, so it belongs on the executor, as
     * updateFromResponse arranges.
     */
    public void updateParameters(StringMapHolder sessionParameters) {
        if (sessionParameters == null) {
            return;
        }

        logger.debug(StringTable.get(703));
        logger.verbose(StringTable.get(704), sessionParameters.headers);
        logger.verbose(StringTable.get(705), sessionParameters.params);

        // For each package, the headers merge with its callback parameters and the params with its
        // partner parameters, and each result is stored under its own key in the package's
        // parameter map.
        for (ActivityPackage activityPackage : packageQueue) {
            Map<String, String> parameters = activityPackage.getParameters();
            Map<String, String> templateString = ActivityUtil.mergeParameters(sessionParameters.headers, activityPackage.getCallbackParameters(), StringTable.get(706));
            ParameterUtil.merge(parameters, StringTable.get(707), templateString);
            Map<String, String> templateList = ActivityUtil.mergeParameters(sessionParameters.params, activityPackage.getPartnerParameters(), StringTable.get(708));
            ParameterUtil.merge(parameters, StringTable.get(709), templateList);
        }
        writePackageQueue();
    }
}
