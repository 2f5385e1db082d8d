/*
 * Sends secure code requests through a shared LocalRepository, with one command per operation, and
 * reports through the caller's callback. Methods that take an id send it as the single content
 * item, and none of them sends query parameters.
 */
package unnamed;

import com.talvenia.selravio.data.entities.securecode3d.SecureCode3D;
import com.talvenia.selravio.data.models.securecode3d.ResultSecureCode3d;

import java.util.ArrayList;
import java.util.List;

import retrofit.client.Response;

public class SecureCode3DService {
    private Repository<SecureCode3D> requestExecutor;

    public SecureCode3DService() {
        requestExecutor = new LocalRepository<>();
    }

    public void fetchSecureCode(String secureCodeAuthorizationId,
                                ApiCallbacks.ResultCallback<SecureCode3D> callback) {
        List<Object> content = new ArrayList<>();
        content.add(secureCodeAuthorizationId);
        requestExecutor.fetchWithTask(new GetSecureCodes3DCommand(), content, null, callback);
    }

    /**
     * Sends GetPendingSecureCodesCommand with no content.
     */
    public void fetchSecureCodeResult(ApiCallbacks.ResultCallback<ResultSecureCode3d> callback) {
        requestExecutor.fetchWithTask(new GetPendingSecureCodesCommand(), null, null, callback);
    }

    /**
     * Sends ConfirmSecureCodeCommand with the id as its only content.
     */
    public void resendSecureCode(String id, ApiCallbacks.ResultCallback<Response> callback) {
        List<Object> content = new ArrayList<>();
        content.add(id);
        requestExecutor.fetchWithTask(new ConfirmSecureCodeCommand(), content, null, callback);
    }

    /**
     * Sends RejectSecureCodeCommand with the id as its only content.
     */
    public void cancelSecureCode(String id, ApiCallbacks.ResultCallback<Response> callback) {
        List<Object> content = new ArrayList<>();
        content.add(id);
        requestExecutor.fetchWithTask(new RejectSecureCodeCommand(), content, null, callback);
    }
}
