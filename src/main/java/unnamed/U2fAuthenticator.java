/*
 * Drives two flows: login, and device registration followed by login. Login sends Basic
 * credentials and the stored device id to authenticateSetup and signs the returned challenge with
 * the CachedKeyManager key. It then posts the client data and signature to authenticateVerify and
 * turns the returned bearer token into Credentials. Registration asks registerSetup for a
 * challenge, has CachedKeyManager create a key for it and posts the result to registerVerify. Each
 * request builds a new API through createApi, and the configuration supplies the key, secret,
 * client id and redirect URI.
 */
package unnamed;

import android.util.Log;

import com.talvenia.selravio.client.entities.Credentials;
import com.talvenia.selravio.client.entities.RegistrationToken;
import com.talvenia.selravio.client.entities.moauth.AuthenticateFunction;
import com.talvenia.selravio.client.entities.moauth.AuthenticateSetupResponse;
import com.talvenia.selravio.client.entities.moauth.BasicAuth;
import com.talvenia.selravio.client.entities.moauth.BearerToken;
import com.talvenia.selravio.client.entities.moauth.ClientData;
import com.talvenia.selravio.client.entities.moauth.ClientDataType;
import com.talvenia.selravio.client.entities.moauth.RegisterSetupData;
import com.talvenia.selravio.client.entities.moauth.RegisterSetupResponse;
import com.talvenia.selravio.client.error.SelravioAuthenticationClientException;
import com.talvenia.selravio.client.protocols.APIDefinition;
import com.presseverykey.u2f.U2F;

import java.util.Date;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Client;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

import app.strings.NativeBridge;

import util.crypto.Hash;

/**
 * Runs U2F-style device registration and login against the Selravio API. Every operation is
 * asynchronous and reports through AuthCallback. Server errors are mapped by ErrorBodyHandler.
 */
public class U2fAuthenticator extends ApiClientBase {

    /**
     * Also handed to the base constructor; every request reads its API key, secret, client id and
     * redirect URI from here.
     */
    private CustomSelravioConfiguration config;

    /**
     * Constructor takes {@link CustomSelravioConfiguration} and
     * pre-initialized {@link retrofit.client.Client} instance as arguments.
     *
     * @param configuration Selravio client configuration
     * @param client        Predefined {@link retrofit.client.Client}
     */
    public U2fAuthenticator(CustomSelravioConfiguration configuration, Client client) {
        // ErrorBodyHandler maps each failed response. Its result reaches the failure callbacks as
        // the cause of the RetrofitError, which toAuthException unwraps.
        super(client, configuration, new ErrorBodyHandler());
        this.config = configuration;

    }

    private ClientData buildClientData(AuthenticateFunction f, AuthenticateSetupResponse resp) {
        // The Verify client data binds the server's challenge, the configured client id and the
        // requested function. Its hash is what signChallenge signs.
        return new ClientData(ClientDataType.Verify, resp.getAuthenticateRequest().getChallenge(), config.getClientId(), f);
    }

    private SelravioAuthenticationClientException toAuthException(RetrofitError ret) {
        SelravioAuthenticationClientException e;
        // Only the mapped exception passes through unchanged. Any other cause, or none, becomes
        // TECHNICAL / UNEXPECTED_ERROR with status 0.
        if (ret.getCause() instanceof SelravioAuthenticationClientException) {
            // exception thrown by the handleError function
            e = (SelravioAuthenticationClientException) ret.getCause();
        } else {
            e = new SelravioAuthenticationClientException(
                    SelravioAuthenticationClientException.TYPE.TECHNICAL,
                    SelravioAuthenticationClientException.REASON.UNEXPECTED_ERROR,
                    0,
                    NativeBridge.lookupString(12292));
        }

        return e;
    }

    private U2F.AuthenticationResponse signChallenge(final ClientData clientData, AuthenticateSetupResponse setupResponse) {
        // Only the appId bytes are hashed. That hash goes into the request next to the client-data
        // hash and the key handle sent by the server.
        byte appIdHash[] = Hash.digest(new byte[][]{setupResponse.getAuthenticateRequest().getAppId().getBytes()});
        U2F.AuthenticationRequest req = new U2F.AuthenticationRequest(clientData.clientDataHash(),
                appIdHash, setupResponse.getAuthenticateRequest().getKeyHandleBytes());
        // Signing uses the shared CachedKeyManager instance. Its exceptions propagate to
        // authenticate, which reports them as KEYSTORE_NOT_ACCESSIBLE.
        return CachedKeyManager.getInstance().sign(req);
    }

    private void authenticate(final AuthenticateFunction f, final AuthenticateSetupResponse resp, final AuthCallback callback) {
        Log.d(NativeBridge.lookupString(12293), NativeBridge.lookupString(12294) + f.name());
        APIDefinition api = createApi(APIDefinition.class);

        final ClientData clientData = buildClientData(f, resp);

        U2F.AuthenticationResponse signed = null;
        // Signing happens before any request is sent. If it fails, the callback gets
        // KEYSTORE_NOT_ACCESSIBLE with status 0 and no verify call is made.
        try {
            signed = signChallenge(clientData, resp);
        } catch (Exception e) {
            callback.onError(new SelravioAuthenticationClientException(SelravioAuthenticationClientException.TYPE.TECHNICAL,SelravioAuthenticationClientException.REASON.KEYSTORE_NOT_ACCESSIBLE,0, NativeBridge.lookupString(12295)));
            return;
        }

        try {
            api.authenticateVerify(config.getRedirectUri(), resp.getU2fSession(),
                    clientData.toJsonWrappedinURLSafeBase64(), Base64Codec.encodeBase64(signed.getBytes()), config.getApiSecret(), new Callback() {
                        // Reads the raw body bytes as text. An empty body reports success with
                        // null, which setupAuthentication treats as no token having been issued.
                        public void handleAuthResponse(Response s, Response response) {
                            String respBody = new String(((TypedByteArray) s.getBody()).getBytes());
                            if (s == null || respBody == null || respBody.length() <= 0) {
                                callback.onSuccess(null);
                                return;
                            }
                            Log.d(NativeBridge.lookupString(16576), s.getBody().toString());
                            // The body text is parsed as a bearer token, and its expiry time is
                            // narrowed to int for Credentials.
                            BearerToken token = new BearerToken(new String(((TypedByteArray) s.getBody()).getBytes()));
                            Credentials result = new Credentials();
                            result.setAccessToken(token.getBearerToken());
                            // The token type is a fixed table string, not a value taken from the
                            // response.
                            result.setTokenType(NativeBridge.lookupString(16577));
                            result.setExpiresIn((int) token.getExpiryTime());
                            callback.onSuccess(result);
                        }

                        @Override
                        public void failure(RetrofitError err) {
                            callback.onError(toAuthException(err));
                        }

                        @Override
                        public void success(Object o, Response response) {
                            // The raw Callback delivers the body as Object, and it is used as the
                            // Response itself.
                            handleAuthResponse((Response) o, response);
                        }
                    }
            );
        } catch (SelravioAuthenticationClientException e) {
            // A SelravioAuthenticationClientException thrown synchronously by the call is reported
            // through the same callback instead of escaping.
            callback.onError(e);
        }
    }

    /**
     * The Authorization header is "Basic " plus the trimmed base64 of the username and password.
     * The device id comes from the cipher store, and f.toString() names the requested function. On
     * success the setup response goes straight to authenticate, whose result decides between
     * delivering Credentials, retrying and failing.
     */
    private void setupAuthentication(final AuthenticateFunction f, final String username, final String password, final AuthCallback<Credentials> callback) {

        APIDefinition api = createApi(APIDefinition.class);
        BasicAuth basicAuth = new BasicAuth(username, password);

        try {

            api.authenticateSetup(config.getApiKey(), "Basic " + basicAuth.toBase64().trim(), config.getRedirectUri(),
                    BaseStore.getStores().cipherStore.load(), f.toString(), config.getClientId(), this.config.getApiSecret(), new Callback<AuthenticateSetupResponse>() {
                        @Override
                        public void failure(RetrofitError err) {
                            callback.onError(toAuthException(err));
                        }

                        @Override
                        public void success(AuthenticateSetupResponse resp, Response response) {
                            authenticate(f, resp, new AuthCallback() {
                                @Override
                                public void onError(SelravioAuthenticationClientException exception) {
                                    callback.onError(exception);
                                }

                                @Override
                                public void onSuccess(Object response) {
                                    // A null result means the server returned no token for this
                                    // function. Unless this already was a Token round, the same
                                    // credentials are then run again with AuthenticateFunction.Token;
                                    // a Token round without a token fails.
                                    if (response == null && f != AuthenticateFunction.Token) {
                                        // The retry starts a full new setup round, so a fresh
                                        // challenge is fetched. It cannot loop, because a Token
                                        // round never retries.
                                        authenticateWithToken(username, password, callback);
                                    } else if (response == null) {
                                        callback.onError(new SelravioAuthenticationClientException());
                                    } else {
                                        callback.onSuccess((Credentials) response);
                                    }

                                }
                            });
                        }
                    }
            );
        } catch (SelravioAuthenticationClientException e) {
            callback.onError(e);
        }
    }

    /**
     * Sends the stored device id, the given device name, a device-info JSON string and the
     * platform name "Android". The setup response, holding the register request and session, is
     * passed through unchanged.
     */
    private void setupRegistration(final String username, final String password, final String devicename, final AuthCallback<RegisterSetupResponse> callback) {
        APIDefinition api = createApi(APIDefinition.class);
        BasicAuth basicAuth = new BasicAuth(username, password);
        RegisterSetupData setupData = new RegisterSetupData(BaseStore.getStores().cipherStore.load(), devicename, DeviceInfoProvider.getDeviceInfoJson());

        try {
            api.registerSetup(config.getApiKey(),
                    "Basic " + basicAuth.toBase64().trim(),
                    config.getRedirectUri(),
                    setupData.getSelravioDeviceId(),
                    setupData.getSelravioDeviceNick(),
                    setupData.getSelravioDeviceInfo(),
                    "Android",
                    config.getApiSecret(),
                    new Callback<RegisterSetupResponse>() {
                        @Override
                        public void failure(RetrofitError ret) {
                            callback.onError(toAuthException(ret));
                        }

                        @Override
                        public void success(RegisterSetupResponse resp, Response response) {
                            callback.onSuccess(resp);
                        }
                    });
        } catch (SelravioAuthenticationClientException e) {
            // onError receives null here rather than the caught exception, so callbacks must
            // handle a null argument.
            callback.onError(null);
        }
    }

    private void verifyRegistration(final String username, final String password, final String challenge, final String appId, final String u2fSession, final AuthCallback<RegistrationToken> callback, final String deviceNick) {
        try {
            APIDefinition api = createApi(APIDefinition.class);
            final ClientData clientData = new ClientData(ClientDataType.Register, challenge, appId, deviceNick);
            byte appIdHash[] = Hash.digest(new byte[][]{appId.getBytes()});
            U2F.RegistrationRequest req = new U2F.RegistrationRequest(clientData.clientDataHash(), appIdHash);
            // Only SelravioAuthenticationClientException is caught below, so other exceptions from
            // key creation reach the caller directly.
            U2F.RegistrationResponse resp = CachedKeyManager.getInstance().register(req);
            api.registerVerify(config.getRedirectUri(), u2fSession, clientData.toJsonWrappedinURLSafeBase64(),
                    Base64Codec.encodeBase64(resp.getBytes()), config.getApiSecret(), new Callback() {
                        public void handleVerifyResponse(Response s, Response response) {
                            // Only a 200 status reports success, with a null token. For any other
                            // status, neither callback method is called.
                            if (s.getStatus() == 200) {
                                callback.onSuccess(null);
                            }
                        }

                        @Override
                        public void failure(RetrofitError err) {
                            callback.onError(toAuthException(err));
                        }

                        @Override
                        public void success(Object o, Response response) {
                            handleVerifyResponse((Response) o, response);
                        }
                    }
            );
        } catch (SelravioAuthenticationClientException e) {
            callback.onError(e);
        }
    }

    private void authenticateWithToken(final String username, final String password, final AuthCallback<Credentials> callback) {
        // This is the Token round. If it returns no token, setupAuthentication fails instead of
        // retrying.
        setupAuthentication(AuthenticateFunction.Token, username, password, callback);
    }

    public void completeRegistration(final String username, final String password, final String challenge, final String appId, final String u2fSession, final AuthCallback<RegistrationToken> callback, final String deviceNick) {
        // challenge, appId and u2fSession must come from the RegisterSetupResponse delivered by
        // startRegistration.
        verifyRegistration(username, password, challenge, appId, u2fSession, callback, deviceNick);
    }

    public void login(final String username, final String password, final AuthCallback<Credentials> callback) {
        // Login goes straight to the Token function, unlike authorize, which tries Authorize first
        // and falls back to Token.
        authenticateWithToken(username, password, callback);
    }


    /**
     * Chains startRegistration, completeRegistration and authorize, and an error at any stage ends
     * the chain and goes to callback. deviceNick is used only in the registration client data; the
     * setup request names the device from the current date.
     */
    public void loginAndRegister(final String username, final String password, final AuthCallback<Credentials> callback, final String deviceNick) {
        //
        // First obtain a register request from the server and wait for a response
        //
        startRegistration(username, password, new AuthCallback<RegisterSetupResponse>() {
            @Override
            public void onSuccess(RegisterSetupResponse response) {
                //
                // Once we got the response from the server we need to fill the appId and the
                // challenge
                //
                String challenge = response.getRegisterRequest().getChallenge();
                String appId = response.getRegisterRequest().getAppId();
                String u2fSession = response.getU2fSession();

                //
                // Finally complete the registration process
                //
                completeRegistration(username, password, challenge, appId, u2fSession, new AuthCallback<RegistrationToken>() {
                    @Override
                    public void onSuccess(RegistrationToken response) {
                        // The registration result is discarded, and login then runs with the same
                        // credentials through authorize.
                        authorize(username, password, callback);
                    }

                    @Override
                    public void onError(SelravioAuthenticationClientException exception) {
                        callback.onError(exception);
                    }
                }, deviceNick);
            }

            @Override
            public void onError(SelravioAuthenticationClientException exception) {
                callback.onError(exception);
            }
        });
    }


    /**
     * Starts the complete registration workflow for the Selravio API
     *
     * @param username the username of the user
     * @param password the password
     */
    public void startRegistration(final String username, final String password, final AuthCallback<RegisterSetupResponse> callback) {
        // The device name is a table prefix followed by the current Date's toString, so each
        // registration gets a time-stamped name.
        setupRegistration(username, password, NativeBridge.lookupString(12296) + new Date().toString(), callback);
    }

    /**
     * Starts the authentication workflow for the Selravio API
     *
     * @param username The username of the user
     * @param password The password
     */
    public void authorize(final String username, final String password, AuthCallback<Credentials> callback) {
        // Runs an Authorize round first. An empty token response triggers the Token retry in
        // setupAuthentication.
        setupAuthentication(AuthenticateFunction.Authorize, username, password, callback);
    }


}
