package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

public class ApiExceptionFactory {
    public static ApiException toApiException(Status status) {
        // A status that has a resolution gives the resolvable subtype, so callers can tell the two apart
        // by type.
        return status.hasResolution() ? new ResolvableApiException(status) : new ApiException(status);
    }
}
