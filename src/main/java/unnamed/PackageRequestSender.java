/*
 * Sends activity packages to a remote endpoint off the caller's thread and routes each outcome to
 * an ActivityHandler. onPackageSent queues sendRequest on the executor. sendRequest builds the URL
 * from a fixed prefix plus the package path, fetches the response with the given retry count,
 * turns it into a record, and hands it on. Timeouts and other I/O failures go through
 * reportFailure to handleFailedResponse, while encoding errors and any other Throwable go through
 * reportError to handleResponse. The handler is held weakly, so results are dropped once it has
 * been collected.
 */
package unnamed;

import com.adjust.sdk.ActivityPackage;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;

import app.strings.NativeBridge;

public class PackageRequestSender implements ActivityPackageListener {

    /**
     * Replaced on each onActivityHandlerSet call; every report reads it once and skips delivery
     * when the referent is gone.
     */
    private WeakReference<ActivityHandler> responseHandler;
    private Logger logger;

    /**
     * runs the package requests off the caller's thread
     */
    private NamedScheduledExecutor executor;

    public PackageRequestSender(final ActivityHandler activityHandler) {
        this.logger = SdkFactory.getLogger();
        executor = new NamedScheduledExecutor(NativeBridge.getString(726));
        onActivityHandlerSet(activityHandler);
    }

    private void reportFailure(final ActivityPackage activityPackage, final String reason, final Throwable throwable) {
        final String packageKind = activityPackage.getFailureMessage();
        final String errorMessage = ActivityUtil.buildMessage(reason, throwable);
        final String logErrorMessage = String.format(NativeBridge.getString(727), packageKind, errorMessage);

        logger.error(logErrorMessage);

        final AdjustActivityRecord record = AdjustActivityRecord.fromPackage(activityPackage);
        // The formatted log text is stored in record.clientVersion, so the handler receives the
        // reason along with the package data.
        record.clientVersion = logErrorMessage;

        final ActivityHandler activityHandler = responseHandler.get();
        if (activityHandler != null) {
            activityHandler.handleFailedResponse(record, activityPackage);
        }
    }

    private void sendRequest(final ActivityPackage activityPackage,
                             final int retries) {
        final String url = NativeBridge.getString(728) + activityPackage.getPath();
        try {
            String response = ActivityUtil.fetchResponse(url, activityPackage.getClientSdk(), activityPackage.getParameters(), retries);

            AdjustActivityRecord record = ActivityUtil.toRecord(response, activityPackage);

            final ActivityHandler activityHandler = responseHandler.get();
            if (activityHandler != null) {
                // A response without parameters is delivered as a failed response even though the
                // request completed.
                if (record.parameters == null) {
                    activityHandler.handleFailedResponse(record, activityPackage);
                } else {
                    activityHandler.handleResponse(record);
                }
            }
        } catch (UnsupportedEncodingException e) {
            reportError(activityPackage, NativeBridge.getString(729), e);
        } catch (SocketTimeoutException e) {
            reportFailure(activityPackage, NativeBridge.getString(730), e);
        } catch (IOException e) {
            reportFailure(activityPackage, NativeBridge.getString(731), e);
        } catch (Throwable e) {
            reportError(activityPackage, NativeBridge.getString(732), e);
        }
    }

    private void reportError(final ActivityPackage activityPackage, final String reason, final Throwable throwable) {
        final String packageKind = activityPackage.getFailureMessage();
        final String errorMessage = ActivityUtil.buildMessage(reason, throwable);
        final String logErrorMessage = String.format(NativeBridge.getString(733), packageKind, errorMessage);

        logger.error(logErrorMessage);

        final AdjustActivityRecord record = AdjustActivityRecord.fromPackage(activityPackage);
        // Same record shape as in reportFailure, but it is passed to handleResponse rather than
        // handleFailedResponse.
        record.clientVersion = logErrorMessage;

        final ActivityHandler activityHandler = responseHandler.get();
        if (activityHandler != null) {
            activityHandler.handleResponse(record);
        }
    }

    @Override
    public void onActivityHandlerSet(ActivityHandler activityHandler) {
        responseHandler = new WeakReference<>(activityHandler);
    }

    @Override
    public void onPackageSent(final ActivityPackage activityPackage,
                              final int retries) {
        // Returns immediately; the request and all handler callbacks run on the executor's thread.
        executor.submit(new Runnable() {
            @Override
            public void run() {
                sendRequest(activityPackage, retries);
            }
        });
    }
}
