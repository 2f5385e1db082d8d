package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Stand-in for the Play services mapper of a failed status to the exception a task fails with.
 */
public interface StatusExceptionConverter {
    Exception convert(Status status);
}
