// Stand-in for firebase-iid's messenger client of the Play services instance-id service (not served at
// a version whose names fit), flattened into package unnamed. Play services is a host that can't be had
// here: every request fails with code 4 (not supported), on which RequestSender sends by intent instead.
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.iid.zzal;

final class MessengerIpcClient {
    private static MessengerIpcClient instance;
    private int nextRequestId;

    static synchronized MessengerIpcClient getInstance(Context context) {
        if (instance == null) {
            instance = new MessengerIpcClient();
        }
        return instance;
    }

    synchronized Task<Bundle> sendRequest(int what, Bundle data) {
        BundleResponseRequest request = new BundleResponseRequest(nextRequestId++, what, data);
        request.failWith(new zzal(4, "Play services messenger not supported"));
        return request.result.getTask();
    }
}
