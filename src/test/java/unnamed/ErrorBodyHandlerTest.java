/*
 * Checks how ErrorBodyHandler turns failed auth requests into
 * SelravioAuthenticationClientException. One test sends a login through a real Retrofit client to
 * a URL with nothing listening and waits for the callback; the other hands the handler a 401
 * response with an empty body directly. With no response at all the error is technical, its reason
 * undefined and its status 0. An empty error body still keeps the HTTP status.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import bankserver.BankApiServer;

import com.squareup.okhttp.OkHttpClient;
import com.talvenia.selravio.client.configuration.SelravioConfiguration;
import com.talvenia.selravio.client.entities.Credentials;
import com.talvenia.selravio.client.error.SelravioAuthenticationClientException;
import com.talvenia.selravio.client.protocols.APIDefinition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.OkClient;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

import java.util.Collections;

/**
 * The auth client's error handler as U2fAuthenticator hands it to ApiClientBase: a login that
 * gets no answer reaches the callback as the generic technical error with status 0.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class ErrorBodyHandlerTest {

    @Test
    public void aLoginWithoutAnswerIsATechnicalErrorWithStatus0() throws Exception {
        // The server is started only to get a usable URL and is stopped at once, so the login
        // request finds no server listening and gets no HTTP answer.
        BankApiServer bank = new BankApiServer(0).start();
        String url = bank.url();
        bank.stop();
        // The stopped server's URL is given for both URL settings, so whichever one the login
        // uses, no server answers.
        SelravioConfiguration config = new CustomSelravioConfiguration(url, "secret", url,
                "key", null, "app://redirect", "apisecret", SelravioConfiguration.LogsApi.DISABLED);
        // Built with the handler under test, so any failure that reaches the callback has passed
        // through it.
        APIDefinition api = new ApiClientBase(new OkClient(new OkHttpClient()), config, new ErrorBodyHandler()) { }
                .createApi(APIDefinition.class);
        final RetrofitError[] failure = new RetrofitError[1];
        api.authenticateV2("Basic client", "password", "anna", "s3cret", new Callback<Credentials>() {
            @Override
            public void success(Credentials credentials, Response response) {
            }

            @Override
            public void failure(RetrofitError error) {
                failure[0] = error;
            }
        });
        // Polls up to 1000 times at 10 ms each, about 10 seconds. Idling the main looper lets
        // callbacks posted to the main thread run under Robolectric.
        for (int i = 0; i < 1000 && failure[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The handler's exception is carried as the cause of the RetrofitError given to the
        // callback.
        assertTrue(failure[0].getCause() instanceof SelravioAuthenticationClientException);
        SelravioAuthenticationClientException error = (SelravioAuthenticationClientException) failure[0].getCause();
        assertEquals(SelravioAuthenticationClientException.TYPE.TECHNICAL, error.getType());
        assertEquals(SelravioAuthenticationClientException.REASON.UNDEFINED_EXCEPTION, error.getReason());
        // Status 0 because no HTTP response came back.
        assertEquals(0, error.getErrorCode());
    }

    @Test
    public void aRefusalWithAnEmptyBodyKeepsItsStatus() {
        // A 401 response whose JSON body has zero bytes, so there is no error body to parse.
        Response response = new Response("http://bank/token", 401, "Unauthorized",
                Collections.<Header>emptyList(), new TypedByteArray("application/json", new byte[0]));

        SelravioAuthenticationClientException error = (SelravioAuthenticationClientException)
                new ErrorBodyHandler().handleError(RetrofitError.httpError("http://bank/token", response, null, null));

        // The status comes from the response itself, even though the body gave nothing to read.
        assertEquals(401, error.getErrorCode());
    }
}
