package unnamed;

import android.os.DeadObjectException;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ListenerHolder;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;

/**
 * Stand-in for the Play services API manager (flattened into unnamed): one client record per
 * client; a call made before the record is connected waits in its queue, and the record connects
 * on the manager's handler (FirstPhaseRunnable), then runs the queued calls in order.
 */
public class GoogleApiManager {
    /**
     * Posts to the main looper; the Play services manager runs its connections on its own handler
     * thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    private final ClientRecord<?> record;

    GoogleApiManager(Api.AnyClient client) {
        this.record = new ClientRecord<>(this, client);
    }

    void execute(ApiCall call) {
        this.record.run(call);
    }

    public static final class ClientRecord<O> {
        final GoogleApiManager manager;
        private final Api.AnyClient client;
        private final Map<ListenerHolder.ListenerKey<?>, RegistrationPair> listeners = new HashMap<>();
        private final ResultHolder resultHolder = new ResultHolder();
        private final Queue<ApiCall> queue = new ArrayDeque<>();
        private boolean connected;

        ClientRecord(GoogleApiManager manager, Api.AnyClient client) {
            this.manager = manager;
            this.client = client;
        }

        public Api.AnyClient getClient() {
            return this.client;
        }

        public Map<ListenerHolder.ListenerKey<?>, RegistrationPair> getListeners() {
            return this.listeners;
        }

        void run(ApiCall call) {
            if (!this.connected) {
                this.queue.add(call);
                if (this.queue.size() == 1) {
                    this.manager.handler.post(new FirstPhaseRunnable(this));
                }
                return;
            }
            call.deliverResult(this.resultHolder, false);
            try {
                call.execute(this);
            } catch (DeadObjectException e) {
                secondPhase();
            }
        }

        /** Connected: the queued calls run in order. */
        void firstPhase() {
            this.connected = true;
            while (this.connected && !this.queue.isEmpty()) {
                run(this.queue.poll());
            }
        }

        /** Connection lost: later calls wait for the next connection. */
        void secondPhase() {
            this.connected = false;
        }
    }
}
