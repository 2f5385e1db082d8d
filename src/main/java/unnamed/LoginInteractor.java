/*
 * Runs the login and device registration flows against one U2F authenticator built per instance
 * from a fixed configuration. Each flow copies the user's telephone and password into that
 * configuration, may rewrite the telephone, calls one authenticator method and reports to an
 * AccountCallback, converting client exceptions through mapException. handleUserLogin must succeed
 * before onUserUpdate, because it stores the challenge, app id and session that the registration
 * step reads. On success the access token is saved in ApplicationSettings and tracking runs; error
 * code 304 from authorize or loginAndRegister falls back to a plain login through
 * handleUserChange.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.application.ApplicationSettings;
import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.client.entities.Credentials;
import com.talvenia.selravio.client.entities.RegistrationToken;
import com.talvenia.selravio.client.entities.moauth.RegisterSetupResponse;
import com.talvenia.selravio.client.error.SelravioAuthenticationClientException;
import com.talvenia.selravio.data.models.customer.User;
import com.talvenia.selravio.views.login.LoginViewModel;

import de.briritra.tracker.param.NMAppProcess;

import java.util.Locale;

import app.strings.NativeBridge;

public class LoginInteractor extends LogoutHandler {
    /**
     * Set by a successful startRegistration in handleUserLogin and read by onUserUpdate; they stay
     * null until then and are never cleared here.
     */
    private String challenge = null, appId = null, u2fSession = null;
    /**
     * Built at construction from native string table entries and the logs API; every flow
     * overwrites its telephone and password before calling the authenticator.
     */
    private final CustomSelravioConfiguration loginRequest = new CustomSelravioConfiguration(
            NativeBridge.getString(13135), NativeBridge.getString(13136), NativeBridge.getString(13137), NativeBridge.getString(13138),
            NativeBridge.getString(13139),
            String.format(Locale.getDefault(), NativeBridge.getString(13140),
                    NativeBridge.getString(13141)), NativeBridge.getString(13142),
            getLogsApi());
    /**
     * Created with loginRequest; every flow below uses this one instance.
     */
    private final U2fAuthenticator authService = new U2fAuthenticator(loginRequest, new RetrofitService().createClient());
    @Override
    public boolean isSessionActive() {
        // Reports an active session unconditionally, whatever the stored token or fields hold.
        return true;
    }
    /**
     * Turns a client exception into the app exception: each listed reason maps to the value of the
     * same name, and any other reason, null included, maps to UNEXPECTED_ERROR.
     */
    private SelravioException mapException(final SelravioAuthenticationClientException e) {
        SelravioAuthenticationClientException.REASON brReason = e.getReason();
        SelravioException.REASON_OF_ERROR reasonOfError = SelravioException.REASON_OF_ERROR.UNEXPECTED_ERROR;

        if (SelravioAuthenticationClientException.REASON.DEVICE_NOT_BIND == brReason) {
            reasonOfError = SelravioException.REASON_OF_ERROR.DEVICE_NOT_BIND;
        } else if (SelravioAuthenticationClientException.REASON.DEVICE_NOT_REGISTERED_OR_VERIFIED == brReason) {
            reasonOfError = SelravioException.REASON_OF_ERROR.DEVICE_NOT_REGISTERED_OR_VERIFIED;
        } else if (SelravioAuthenticationClientException.REASON.ACCOUNT_LOCKED == brReason) {
            reasonOfError = SelravioException.REASON_OF_ERROR.ACCOUNT_LOCKED;
        } else if (SelravioAuthenticationClientException.REASON.INVALID_CREDENTIALS == brReason) {
            reasonOfError = SelravioException.REASON_OF_ERROR.INVALID_CREDENTIALS;
        } else if (SelravioAuthenticationClientException.REASON.ACCOUNT_NOT_VERIFIED == brReason) {
            reasonOfError = SelravioException.REASON_OF_ERROR.ACCOUNT_NOT_VERIFIED;
        } else if (SelravioAuthenticationClientException.REASON.TIME_OUT_BACKEND == brReason) {
            reasonOfError = SelravioException.REASON_OF_ERROR.TIME_OUT_BACKEND;
        } else if (SelravioAuthenticationClientException.REASON.BACKEND_CRASH == brReason) {
            reasonOfError = SelravioException.REASON_OF_ERROR.BACKEND_CRASH;
        } else if (SelravioAuthenticationClientException.REASON.APP_NOT_EXIST == brReason) {
            reasonOfError = SelravioException.REASON_OF_ERROR.APP_NOT_EXIST;
        } else if (SelravioAuthenticationClientException.REASON.DEVICE_PREVIOUSLY_VERIFIED == brReason) {
            reasonOfError = SelravioException.REASON_OF_ERROR.DEVICE_PREVIOUSLY_VERIFIED;
        } else if (SelravioAuthenticationClientException.REASON.WRONG_DEVICE_FOR_LOGIN == brReason) {
            reasonOfError = SelravioException.REASON_OF_ERROR.WRONG_DEVICE_FOR_LOGIN;
        } else if (SelravioAuthenticationClientException.REASON.ACCOUNT_UNCONFIRMED == brReason) {
            reasonOfError = SelravioException.REASON_OF_ERROR.ACCOUNT_UNCONFIRMED;
        } else if (SelravioAuthenticationClientException.REASON.EWALLET_LOCKED == brReason) {
            reasonOfError = SelravioException.REASON_OF_ERROR.EWALLET_LOCKED;
        } else if (SelravioAuthenticationClientException.REASON.CANT_AUTHENTICATE == brReason) {
            reasonOfError = SelravioException.REASON_OF_ERROR.CANT_AUTHENTICATE;
        } else if (SelravioAuthenticationClientException.REASON.USER_LOCKED == brReason) {
            reasonOfError = SelravioException.REASON_OF_ERROR.USER_LOCKED;
        } else if (SelravioAuthenticationClientException.REASON.NOT_A_AFFILIATE_CUSTOMER == brReason) {
            reasonOfError = SelravioException.REASON_OF_ERROR.NOT_A_AFFILIATE_CUSTOMER;
        } else if (SelravioAuthenticationClientException.REASON.DUPLICATE_BANCOS_ACCOUNT == brReason) {
            reasonOfError = SelravioException.REASON_OF_ERROR.DUPLICATE_BANCOS_ACCOUNT;
        } else if (SelravioAuthenticationClientException.REASON.ACCOUNTHOLDER_NOT_AUTHORIZED == brReason) {
            reasonOfError = SelravioException.REASON_OF_ERROR.ACCOUNTHOLDER_NOT_AUTHORIZED;
        } else if (SelravioAuthenticationClientException.REASON.DEVICE_VERIFIED == brReason) {
            reasonOfError = SelravioException.REASON_OF_ERROR.DEVICE_VERIFIED;
        } else if (SelravioAuthenticationClientException.REASON.NO_SMS_RECEIVED == brReason) {
            reasonOfError = SelravioException.REASON_OF_ERROR.NO_SMS_RECEIVED;
        } else if (SelravioAuthenticationClientException.REASON.KEYSTORE_NOT_ACCESSIBLE == brReason) {
            reasonOfError = SelravioException.REASON_OF_ERROR.KEYSTORE_NOT_ACCESSIBLE;
        }
        // Only BUSINESS stays BUSINESS, and every other type becomes TECHNICAL. For example, a
        // BUSINESS USER_LOCKED error with code 403 becomes a BUSINESS USER_LOCKED exception
        // carrying 403.
        SelravioException.TYPE_OF_ERROR typeOfError = e.getType() == SelravioAuthenticationClientException.TYPE.BUSINESS ? SelravioException.TYPE_OF_ERROR.BUSINESS : SelravioException.TYPE_OF_ERROR.TECHNICAL;
        return new SelravioException(typeOfError, reasonOfError, e.getErrorCode());
    }
    @Override
    public void  handleUserLogin(final User user, final AccountCallback callback) {
        // The configuration receives the telephone as passed in, before any rewrite below.
        loginRequest.setTelephone(user.getTelephone());
        loginRequest.setPassword(user.getPassword());
        // Rewriting happens only when the table entry equals the PHONE login mode name, ignoring
        // case. The user object itself is changed, so later getTelephone reads, including those in
        // callbacks, see the new value.
        if (NativeBridge.getString(13143).equalsIgnoreCase(LoginViewModel.LOGIN_ALLOWED.PHONE.name())) {
            final String prefixPhone = InputValidator.prefixIfSame(user.getTelephone(), NativeBridge.getString(13144), LoginViewModel.LOGIN_ALLOWED.PHONE.name());
            user.setTelephone(prefixPhone);
        }
        // Local alias of the authService field, captured by the anonymous callbacks.
        final U2fAuthenticator authService = this.authService;
        String telephone = user.getTelephone();
        String password = user.getPassword();

        authService.startRegistration(telephone, password, new AuthCallback<RegisterSetupResponse>() {
                    @Override
                    public void onSuccess(RegisterSetupResponse data) {
                        // Saved for the later completeRegistration call in onUserUpdate; a
                        // repeated handleUserLogin replaces them.
                        challenge = data.getRegisterRequest().getChallenge();
                        appId = data.getRegisterRequest().getAppId();
                        u2fSession = data.getU2fSession();
                        // No token is stored on this path.
                        callback.onSuccess();
                    }

                    @Override
                    public void onError(SelravioAuthenticationClientException error) {
                        callback.onError(mapException(error));
                    }

                }
        );
    }


    @Override
    public void onUserUpdate(final User user, final AccountCallback callback) {
        loginRequest.setTelephone(user.getTelephone());
        loginRequest.setPassword(user.getPassword());


        if (NativeBridge.getString(13145).equalsIgnoreCase(LoginViewModel.LOGIN_ALLOWED.PHONE.name())) {
            final String prefixPhone = InputValidator.prefixIfSame(user.getTelephone(), NativeBridge.getString(13146), LoginViewModel.LOGIN_ALLOWED.PHONE.name());
            user.setTelephone(prefixPhone);
        }

        // The mtan comes from ApplicationSettings and goes to completeRegistration as its last
        // argument.
        String mtan = ApplicationSettings.getInstance().getMtan();

        final U2fAuthenticator authService = this.authService;
        String telephone = user.getTelephone();
        String password = user.getPassword();
        // Uses the challenge, appId and u2fSession left by handleUserLogin; without a prior
        // success they are null.
        authService.completeRegistration(telephone, password, challenge, this.appId, this.u2fSession,
                new AuthCallback<RegistrationToken>() {
                    @Override
                    public void onSuccess(RegistrationToken data) {
                        // After the registration step succeeds, the user is authorized with the
                        // same, possibly rewritten, credentials; the RegistrationToken is not
                        // used.
                        authService.authorize(user.getTelephone(), user.getPassword(), new AuthCallback<Credentials>() {
                            @Override
                            public void onSuccess(Credentials data) {
                                // The token is stored before tracking and before the callback, so
                                // the caller can already read it in onSuccess.
                                ApplicationSettings.getInstance().setToken(data.getAccessToken());
                                // Tracking uses the possibly rewritten telephone.
                                TrackingHelper.trackCustomerHash(user.getTelephone());
                                TrackingHelper.trackAction(MyApplication.getAppContext(), NativeBridge.getString(4050),
                                        NMAppProcess.Process2, NativeBridge.getString(4051), NativeBridge.getString(4052), 1, false);
                                callback.onSuccess();
                            }

                            @Override
                            public void onError(SelravioAuthenticationClientException error) {
                                // Code 304 retries as a plain login through handleUserChange,
                                // which reports to the same callback; other codes are mapped and
                                // reported.
                                if (error.getErrorCode() == 304) {
                                    handleUserChange(user, callback);
                                } else {
                                    callback.onError(mapException(error));
                                }
                            }

                        });

                    }

                    @Override
                    public void onError(SelravioAuthenticationClientException error) {
                        // A failed registration step is reported without the 304 fallback.
                        callback.onError(mapException(error));
                    }

                }, mtan);
    }


    @Override
    public void handleUserChange(final User user, final AccountCallback callback) {

        // Repeats the rewrite on a user whose telephone may already have been rewritten by the
        // calling flow.
        loginRequest.setTelephone(user.getTelephone());
        loginRequest.setPassword(user.getPassword());
        if (NativeBridge.getString(13147).equalsIgnoreCase(LoginViewModel.LOGIN_ALLOWED.PHONE.name())) {
            final String prefixPhone = InputValidator.prefixIfSame(user.getTelephone(), NativeBridge.getString(13148), LoginViewModel.LOGIN_ALLOWED.PHONE.name());
            user.setTelephone(prefixPhone);
        }

        final U2fAuthenticator authService = this.authService;
        String telephone = user.getTelephone();
        String password = user.getPassword();

        // Plain login whose errors are never retried, so the 304 fallback cannot loop.
        authService.login(telephone, password, new AuthCallback<Credentials>() {
                    @Override
                    public void onSuccess(Credentials data) {
                        ApplicationSettings.getInstance().setToken(data.getAccessToken());
                        TrackingHelper.trackCustomerHash(user.getTelephone());
                        TrackingHelper.trackAction(MyApplication.getAppContext(), NativeBridge.getString(17389),
                                NMAppProcess.Process2, NativeBridge.getString(17390), NativeBridge.getString(17391), 1, false);
                        callback.onSuccess();
                    }

                    @Override
                    public void onError(SelravioAuthenticationClientException error) {
                        callback.onError(mapException(error));
                    }

                }
        );
    }
    /**
     * Like handleUserChange, but calls loginAndRegister with the stored mtan and falls back to
     * handleUserChange on code 304.
     */
    public void loginWithToken(final User user, final AccountCallback callback) {
        loginRequest.setTelephone(user.getTelephone());
        loginRequest.setPassword(user.getPassword());
        if (NativeBridge.getString(13149).equalsIgnoreCase(LoginViewModel.LOGIN_ALLOWED.PHONE.name())) {
            final String prefixPhone = InputValidator.prefixIfSame(user.getTelephone(), NativeBridge.getString(13150), LoginViewModel.LOGIN_ALLOWED.PHONE.name());
            user.setTelephone(prefixPhone);
        }

        final U2fAuthenticator authService = this.authService;
        String mtan = ApplicationSettings.getInstance().getMtan();

        final String telephone = user.getTelephone();
        String password = user.getPassword();
        authService.loginAndRegister(telephone, password, new AuthCallback<Credentials>() {
                    @Override
                    public void onSuccess(Credentials data) {
                        ApplicationSettings.getInstance().setToken(data.getAccessToken());
                        TrackingHelper.trackCustomerHash(user.getTelephone());
                        TrackingHelper.trackAction(MyApplication.getAppContext(), NativeBridge.getString(17416),
                                NMAppProcess.Process2, NativeBridge.getString(17417), NativeBridge.getString(17418), 1, false);
                        callback.onSuccess();
                    }

                    @Override
                    public void onError(SelravioAuthenticationClientException error) {
                        // As in onUserUpdate, 304 hands over to handleUserChange with the same
                        // user and callback.
                        if (error.getErrorCode() == 304) {
                            handleUserChange(user, callback);
                        } else {
                            callback.onError(mapException(error));
                        }
                    }

                }, mtan
        );
    }
}
