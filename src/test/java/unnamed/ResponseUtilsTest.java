package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import bankserver.BankApiServer;

import com.squareup.okhttp.OkHttpClient;
import com.talvenia.selravio.client.configuration.SelravioConfiguration;
import com.talvenia.selravio.client.entities.Credentials;
import com.talvenia.selravio.client.protocols.APIDefinition;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit.Callback;
import retrofit.ErrorHandler;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.client.Response;

/**
 * The error handlers read a failed answer's body more than once (RetrofitErrorHandler's 401 and
 * 422 branches, ErrorResponseParser): a refused login from the bank's stand-in, read through
 * ResponseUtils.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class ResponseUtilsTest {

    @Test
    public void theBodyOfA401ReadsTheSameEachTime() throws Exception {
        // Port 0 lets the server take any free port, and bank.url() reports it.
        BankApiServer bank = new BankApiServer(0).start();
        final RetrofitError[] failure = new RetrofitError[1];
        try {
            bank.addCustomer("anna", "s3cret");
            // Both base URLs point at the local server, so every call stays on it.
            SelravioConfiguration config = new CustomSelravioConfiguration(bank.url(), "secret", bank.url(),
                    "key", null, "app://redirect", "apisecret", SelravioConfiguration.LogsApi.DISABLED);
            APIDefinition api = new ApiClientBase(new OkClient(new OkHttpClient()), config, ErrorHandler.DEFAULT) { }
                    .createApi(APIDefinition.class);
            // A wrong password for "anna", so the login is refused with a 401.
            api.authenticateV2("Basic client", "password", "anna", "guess", new Callback<Credentials>() {
                @Override
                public void success(Credentials credentials, Response response) {
                }

                @Override
                public void failure(RetrofitError error) {
                    failure[0] = error;
                }
            });
            // Retrofit delivers the callback on the main looper. The loop polls for up to 1000 x
            // 10 ms, about 10 s, running the looper each time.
            for (int i = 0; i < 1000 && failure[0] == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            // Stopped even if waiting throws. The body is read after the stop, so it must already
            // be held in the response.
            bank.stop();
        }

        assertNotNull(failure[0]);
        String first = ResponseUtils.readBody(failure[0].getResponse());
        assertEquals(401, new JSONObject(first).getInt("code"));
        // A second read gives the same text, so reading the body doesn't use it up.
        assertEquals(first, ResponseUtils.readBody(failure[0].getResponse()));
    }
}
