/*
 * A logging API call that turns one LogEvent into bytes and hands it to the logger service.
 * doExecute fills the payload and client-info byte fields from their producers when they are
 * empty. It then serializes the log request into an array of its exact size, stores that array on
 * the event, and calls the service with a StatusCallback tied to this call. A RuntimeException
 * during that preparation ends the call with a failed Status, and the service is not called.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import app.strings.NativeBridge;

/**
 * Serializes one LogEvent and passes it to the logger service. StatusCallback later completes this
 * call with the status the service returns.
 */
final class LogEventCall
        extends PendingCalls.ApiCall {
    /**
     * Changed in place by doExecute: its empty byte fields may be filled and its serialized field
     * is set.
     */
    private final LogEvent request;

    LogEventCall(LogEvent message, ApiClient client) {
        super(LoggerApi.API, client);
        this.request = message;
    }

    /**
     * A RemoteException from the service call is not caught here and propagates to the caller.
     */
    @Override
    protected final void doExecute(ApiSpec.Client anyClient)
            throws RemoteException {
        LoggerClient client = (LoggerClient) anyClient;
        StatusCallback callback = new StatusCallback(this);
        try {
            // Fill in lazily produced byte fields before serializing the request.
            if ((this.request.payloadProducer != null) && (this.request.logRequest.payload.length == 0)) {
                // A payload that is already set is kept; the producer is called only while the
                // payload is empty.
                this.request.logRequest.payload = this.request.payloadProducer.getBytes();
            }
            if ((this.request.clientInfoProducer != null) && (this.request.logRequest.clientInfo.length == 0)) {
                this.request.logRequest.clientInfo = this.request.clientInfoProducer.getBytes();
            }
            // The producers must run before sizing, because payload and clientInfo change the
            // serialized size.
            LiteMessage message = this.request.logRequest;
            // Sized from getSerializedSize, so writeToArray fills it from offset 0 to exactly its
            // end.
            byte[] array = new byte[message.getSerializedSize()];
            LiteMessage.writeToArray(message, array, 0, array.length);
            request.serialized = array;
        } catch (RuntimeException exception) {
            Log.e(NativeBridge.lookupString(11901), NativeBridge.lookupString(11902), exception);
            // Code 10 with a message marks the failure; the return skips logEvent, so the callback
            // made above is never passed to the service.
            setFailedResult(new Status(10, NativeBridge.lookupString(11903)));
            return;
        }
        ((LoggerService) client.getService()).logEvent(callback, this.request);
    }

    @Override
    protected final Result toResult(Status status) {
        // The status itself serves as the call's result.
        return status;
    }
}
