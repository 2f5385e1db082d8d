/*
 * Requests a video identification reference through a cached repository, reports it to a callback,
 * and checks whether the current connection suits video identification.
 */
package unnamed;

import android.content.Context;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.models.videoIdent.VideoIdentResponse;
import com.talvenia.selravio.views.SelravioActivity;

import strings.StringTable;

public class VideoIdentController {

    private Repository requestQueue;
    private final Context context;

    public VideoIdentController() {
        // The context is taken from the activity instance at construction and is used only by
        // isVideoIdentSupported.
        this.context = SelravioActivity.getInstance();
        requestQueue = new CachedRepository<>();
    }

    public void requestVideoIdent(final VideoIdentCallback callback) {
        requestQueue.fetchWithTask(
                new VideoIdentRequest(), null, null,
                new ApiCallbacks.ResultCallback() {
                    public void onResponse(VideoIdentResponse response) {
                        // A null response or a null reference calls neither onSuccess nor
                        // onFailure, so the caller is not told.
                        if (response != null && response.getProviderReference() != null) {
                            callback.onSuccess(response.getProviderReference());

                        }
                    }

                    @Override
                    public void onError(SelravioException e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onRetrievedObject(Object o) {
                        onResponse((VideoIdentResponse) o);
                    }
                });
    }

    public boolean isVideoIdentSupported() {
        boolean isWifiConnection = NetworkUtils.isWifiConnected(context);
        // Wi-Fi counts at once; otherwise the network type name must equal one of two looked-up
        // names, and getNetworkTypeName must not return null.
        if (!isWifiConnection) {
            String networkName = NetworkUtils.getNetworkTypeName(context);
            isWifiConnection = networkName.equals(StringTable.lookup(12986))
                    || networkName.equals(StringTable.lookup(12987));
        }
        return isWifiConnection;
    }

    public interface VideoIdentCallback {
        void onSuccess(String reference);

        void onFailure(SelravioException e);
    }
}
