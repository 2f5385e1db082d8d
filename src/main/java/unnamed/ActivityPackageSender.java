/*
 * Queues activity packages and sends them one at a time through a named executor. sendPackage adds
 * a package to the queue on the executor and schedules sendNext, which takes the head and waits
 * out a backoff if the package has retries. sendNext then posts it to a URL built from a fixed
 * prefix and the package path, and the send task schedules the next one. Failures that are retried
 * go back through sendPackage with a higher retry count. pause, resume and setEnabled change the
 * paused flag and the queue from outside the executor.
 */
package unnamed;

import com.adjust.sdk.ActivityPackage;
import com.adjust.sdk.BackoffStrategy;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.strings.NativeBridge;

/**
 * The type Activity package sender.
 */
public class ActivityPackageSender implements PackageHandler {

    /**
     * The queue is touched only from executor tasks, except for setEnabled(boolean), which replaces it.
     */
    private List<ActivityPackage> queue;
    private BackoffStrategy backoffStrategy;
    private Logger logger;
    private NamedScheduledExecutor executor;
    /**
     * Checked only at the start of sendNext, so a package already taken still goes out after
     * pause().
     */
    private boolean paused;

    /**
     * Instantiates a new Activity package sender.
     *
     * @param startsSending the starts sending
     */
    public ActivityPackageSender(boolean startsSending) {
        // Sets the pause state and creates an empty queue before anything is queued.
        setEnabled(startsSending);
        logger = SdkFactory.getLogger();

        // All queue additions and sends are submitted to this executor.
        executor = new NamedScheduledExecutor(NativeBridge.getString(799));
        backoffStrategy = SdkFactory.getShortBackoff();
    }

    /**
     * Combines the package's own failure text with a reason built from the message and the
     * throwable, and formats them into one error line.
     */
    private void logFailure(ActivityPackage activityPackage, String message, Throwable throwable) {
        String failureMessage = activityPackage.getFailureMessage();
        String reasonString = ActivityUtil.buildMessage(message, throwable);
        String finalMessage = String.format(NativeBridge.getString(800), failureMessage, reasonString);
        logger.error(finalMessage);
    }

    private void send(ActivityPackage activityPackage) {
        // The URL is a fixed prefix plus the package path, with getPath appended unchanged.
        String url = NativeBridge.getString(801) + activityPackage.getPath();
        try {
            // Passes queue size minus one, so with an empty queue after removal this is -1.
            int attempts = this.queue.size() - 1;
            String response = ActivityUtil.fetchResponse(url, activityPackage.getClientSdk(), activityPackage.getParameters(), attempts);
            // toRecord turns the response into a record tied to this package; only the record's
            // parameters field is inspected here.
            AdjustActivityRecord record = ActivityUtil.toRecord(response, activityPackage);
            // A response without JSON parameters is put back into the queue for another attempt.
            if (record.parameters == null)
            {
                retryPackage(activityPackage);
            }
        } catch (UnsupportedEncodingException e) {
            logFailure(activityPackage, NativeBridge.getString(802), e);
        } catch (SocketTimeoutException e) {
            logFailure(activityPackage, NativeBridge.getString(803), e);
            // Timeouts and other I/O errors are retried; encoding and unexpected errors are only
            // logged and the package is dropped.
            retryPackage(activityPackage);
        } catch (IOException e) {
            logFailure(activityPackage, NativeBridge.getString(804), e);
            retryPackage(activityPackage);
        } catch (Throwable e) {
            logFailure(activityPackage, NativeBridge.getString(805), e);
        }
    }

    private void scheduleNext() {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                sendNext();
            }
        });
    }

    /**
     * Retry package.
     * Logs the retries of the package and adds it again to the queue.
     *
     * @param activityPackage the activity package
     */
    private void retryPackage(ActivityPackage activityPackage) {
        // increaseRetries returns the new count, which is logged here and later read by sendNext
        // to pick the delay.
        int retries = activityPackage.increaseRetries();
        logger.error(NativeBridge.getString(806), new Object[]{retries});
        // Goes through sendPackage(ActivityPackage), so re-adding also happens on the executor and schedules
        // another send.
        sendPackage(activityPackage); // add package again at end of queue
    }

    private void sendNext() {

        // if paused or empty queue -> exit
        if (paused || queue.isEmpty()) return;

        // Takes the oldest package first, so packages are sent in FIFO order.
        final ActivityPackage activityPackage = queue.remove(0);
        // Read before the command is built, so the choice between sending now and waiting uses the
        // count from when the package was taken.
        int retries = activityPackage.getRetries();

        Runnable command = new Runnable() {
            @Override
            public void run() {
                send(activityPackage);
                // Scheduling the next send only after this one finishes keeps at most one package
                // in flight.
                scheduleNext();
            }
        };

        // A package with no recorded retries goes out at once; otherwise it waits for a backoff
        // delay that depends on the retry count.
        if (retries <= 0) {
            command.run();
        } else {
            // The delay is computed from the retry count and backoffStrategy, and the same command
            // runs on the executor once the delay has passed.
            long waitTimeMilli = ActivityUtil.getWaitingTime(retries, backoffStrategy);
            // Converts to seconds only for the log, for example 2500 ms gives 2.5.
            double waitTimeSecond = waitTimeMilli / 1000.0;
            String secondsString = ActivityUtil.SECONDS_FORMAT.format(waitTimeSecond);
            logger.verbose(NativeBridge.getString(807), new Object[]{secondsString, retries});
            // The package is already off the queue while it waits, so a setEnabled call during the
            // delay does not drop it.
            executor.scheduleDelayed(command, waitTimeMilli, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public void pause() {
        // Only stops future sends; queued packages stay queued until resume().
        paused = true;
    }

    @Override
    public void sendPackage(final ActivityPackage activityPackage) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                queue.add(activityPackage);
                logger.debug(NativeBridge.getString(14562), new Object[]{queue.size()});
                logger.verbose(NativeBridge.getString(14563), new Object[]{activityPackage.getExtendedString()});
                // Each added package schedules one sendNext. sendNext sends only the head, so
                // extra calls on an empty queue return at once.
                scheduleNext();
            }
        });
    }

    @Override
    public void setEnabled(boolean startsSending) {
        // Discards any queued packages, since a new empty list replaces the old one.
        paused = !startsSending;
        queue = new ArrayList<>();
    }

    @Override
    public void resume() {
        paused = false;
        // Schedules one sendNext so that queued packages start going out again. If the queue is
        // empty, that call returns at once.
        scheduleNext();
    }
}
