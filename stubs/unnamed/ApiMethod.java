package unnamed;

import android.os.DeadObjectException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * Stand-in for the Play services API method implementation: a call run on a client whose pending
 * result can be failed with a status.
 */
public final class ApiMethod {
    private ApiMethod() {
    }

    public interface Adapter<R extends Result, A extends Api.AnyClient> {
        void execute(A client) throws DeadObjectException;

        void setFailedResult(Status status);
    }
}
