/*
 * Drives the password grant and the verification challenge request of APIDefinition over real HTTP
 * against a BankApiServer that holds one customer. The server is started before each test and
 * stopped after it. Calls are asynchronous: the callbacks store their outcome in the credentials
 * and failure fields, or in a local array. Meanwhile the test thread polls and idles the
 * Robolectric main looper so that the posted callbacks can run.
 */
package com.talvenia.selravio.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import bankserver.BankApiServer;

import com.squareup.okhttp.OkHttpClient;
import com.talvenia.selravio.client.configuration.SelravioConfiguration;
import com.talvenia.selravio.client.entities.Credentials;
import com.talvenia.selravio.client.protocols.APIDefinition;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit.Callback;
import retrofit.ErrorHandler;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.client.Response;
import unnamed.ApiClientBase;
import unnamed.CustomSelravioConfiguration;

/** The password grant and its verification challenge of APIDefinition, built by ApiClientBase, against the bank's stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class PasswordLoginTest {
    private BankApiServer bank;
    private APIDefinition api;
    private Credentials credentials;
    /**
     * Filled by the login callbacks. JUnit creates a new instance for each test, so both fields
     * start null, and at most one of them is set per login.
     */
    private RetrofitError failure;

    @Before
    public void startBank() throws Exception {
        bank = new BankApiServer(0).start();
        bank.addCustomer("anna", "s3cret");
        // ApiClientBase takes its endpoint from the server URL (not from the client id).
        SelravioConfiguration config = new CustomSelravioConfiguration("client", "secret", bank.url(),
                "key", null, "app://redirect", "apisecret", SelravioConfiguration.LogsApi.DISABLED);
        // The empty braces make an anonymous subclass, and createApi returns the proxy whose
        // methods issue the HTTP calls declared on APIDefinition.
        api = new ApiClientBase(new OkClient(new OkHttpClient()), config, ErrorHandler.DEFAULT) { }
                .createApi(APIDefinition.class);
    }

    @After
    public void stopBank() {
        bank.stop();
    }

    private void login(String nickname, String password) throws Exception {
        api.authenticateV2("Basic client", "password", nickname, password, new Callback<Credentials>() {
            @Override
            public void success(Credentials c, Response response) {
                credentials = c;
            }

            @Override
            public void failure(RetrofitError error) {
                failure = error;
            }
        });
        // Retrofit hands the result to the main thread.
        for (int i = 0; i < 1000 && credentials == null && failure == null; i++) {
            // Polls at most 1000 times at 10 ms, about ten seconds; if no callback has run by
            // then, both fields stay null and the caller's assertions fail.
            Thread.sleep(10);
            // Runs what is queued on the main looper, which is where the callback waits until the
            // test idles it.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void rightPasswordGetsATokenOfThatCustomer() throws Exception {
        login("anna", "s3cret");
        assertNull(failure);
        assertNotNull(credentials);
        // customerOf maps the issued token back to its customer, so this checks whom the token
        // belongs to, not just that one exists.
        assertEquals("anna", bank.customerOf(credentials.getAccessToken()));
    }

    @Test
    public void wrongPasswordIsRefusedWithStatus401() throws Exception {
        login("anna", "guess");
        assertNull(credentials);
        // The refusal must come back as an HTTP response; a failure without one, such as a
        // connection error, leaves getResponse() null and the test errors.
        assertEquals(401, failure.getResponse().getStatus());
    }

    @Test
    public void theChallengeIsAskedForAtItsUuid() throws Exception {
        final String[] url = new String[1];
        api.verificationGetChallenge_v3("u1", new Callback<Response>() {
            @Override
            public void success(Response response, Response same) {
                url[0] = response.getUrl();
            }

            @Override
            public void failure(RetrofitError error) {
                // Recording the URL on failure as well lets the test check the request path
                // whatever status the server answers.
                url[0] = error.getUrl();
            }
        });
        for (int i = 0; i < 1000 && url[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // For the uuid "u1" the request must go to the server URL followed by
        // /u2f_device/verification/password_grants/u1.
        assertEquals(bank.url() + "/u2f_device/verification/password_grants/u1", url[0]);
    }
}
