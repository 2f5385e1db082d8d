package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;

/**
 * Stand-in for the Play services fused location client (flattened into unnamed). With no Play
 * services on the device, its requests go through the library's own call classes
 * (ListenerRegisterCall, RegisterApiCall, UnregisterApiCall ...) to a client that takes its fixes
 * from Android's LocationManager (ApiClientImpl).
 */
public class MapsApiImpl {
    private final GoogleApiManager manager;

    public MapsApiImpl(Context context) {
        this.manager = new GoogleApiManager(new ApiClientImpl(context.getApplicationContext()));
    }

    /** Registers the callback; it gets each fix on the given looper (the caller's when null). */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        ListenerHolder<LocationCallback> holder = ListenerHolders.createListenerHolder(callback,
                looper != null ? looper : Looper.myLooper(), LocationCallback.class.getSimpleName());
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        this.manager.execute(new RegisterApiCall(new RegistrationPair(
                new ListenerRegisterCall(this, holder, new ListenerSpec(request), holder),
                new ListenerUnregisterCall(this, holder.getListenerKey())), source));
        return source.getTask();
    }

    /** Unregisters the callback; the task holds false when it was not registered. */
    public Task<Boolean> removeLocationUpdates(LocationCallback callback) {
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        this.manager.execute(new UnregisterApiCall(
                ListenerHolders.createListenerKey(callback, LocationCallback.class.getSimpleName()), source));
        return source.getTask();
    }

    static ResultAdapter createResultAdapter(MapsApiImpl api, TaskCompletionSource<Boolean> source) {
        return new ResultAdapter(new StatusResultCallback(api, source));
    }

    /** Completes a registration's task from the status the client reports. */
    static final class CallbackAdapter extends StatusResultReceiver {
        private final TaskCompletionSource<Void> source;

        CallbackAdapter(TaskCompletionSource<Void> source) {
            this.source = source;
        }

        @Override
        public void onResult(StatusResult result) {
            Status status = result.getStatus();
            if (status.isSuccess()) {
                this.source.setResult(null);
            } else {
                this.source.setException(ApiExceptionFactory.toApiException(status));
            }
        }
    }
}
