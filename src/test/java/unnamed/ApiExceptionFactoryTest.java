package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * toApiException picks the exception class from the Status: only a status with a resolution
 * becomes a ResolvableApiException.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class ApiExceptionFactoryTest {

    @Test
    public void onlyAStatusWithAResolutionGivesTheResolvableException() {
        // Recent Android API levels reject a PendingIntent with no mutability flag, so
        // FLAG_IMMUTABLE is needed here.
        PendingIntent resolution = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
                new Intent(), PendingIntent.FLAG_IMMUTABLE);
        Status resolvable = new Status(6, "needs the user", resolution);
        ApiException withResolution = ApiExceptionFactory.toApiException(resolvable);
        assertTrue(withResolution instanceof ResolvableApiException);
        // assertSame requires the very PendingIntent from the Status, not an equal one.
        assertSame(resolution, ((ResolvableApiException) withResolution).getResolution());

        // Without a resolution the result is a plain ApiException that still carries the status
        // code.
        ApiException plain = ApiExceptionFactory.toApiException(new Status(7, "network"));
        assertFalse(plain instanceof ResolvableApiException);
        assertEquals(7, plain.getStatusCode());
    }
}
