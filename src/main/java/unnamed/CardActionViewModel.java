/*
 * Runs the PIN-entry screen that confirms card, account, loan, overdraft, standing-order and
 * mobile-payment operations. The constructors call initCard, which reads the mode from the form
 * data, sets the title, builds the controllers, picks the card and wires the keyboard and
 * listeners; the card and controllers must exist before any request is sent. When PIN entry
 * completes and the network is up, submit reads the PIN and uses the mode to choose one request
 * method. Most success callbacks end in activity.handleModeAction(mode). Failures pass through
 * shared helpers (handleNetworkError, handlePinError, handleCardError, handleGenericError) that
 * clear the PIN, show error text, return a result or finish the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.BaseObservable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.View;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.R;
import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.controllers.AccountController;
import com.talvenia.selravio.controllers.CreditCardController;
import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.data.entities.card.CardLimits;
import com.talvenia.selravio.data.entities.customer.ParcelableUpdateCustomerDetailsBody;
import com.talvenia.selravio.data.entities.products.loans.ShortTermLoan;
import com.talvenia.selravio.data.entities.standingorders.SepaStandingOrderParcelable;
import com.talvenia.selravio.data.models.card.CreditCard;
import com.talvenia.selravio.data.models.card.ResultCardGeoblocking;
import com.talvenia.selravio.data.models.customer.Account;
import com.talvenia.selravio.data.models.customer.Customer;
import com.talvenia.selravio.data.models.customer.UpdateCustomerDetailsBody;
import com.talvenia.selravio.data.models.products.overdrafts.Overdraft;
import com.talvenia.selravio.data.models.standingorders.SepaStandingOrder;
import com.talvenia.selravio.navigation.ActionNavigation;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.card.MyCardFragment;
import com.talvenia.selravio.views.card.inputcodes.PayPinActivity;
import com.talvenia.selravio.views.helper.LogicHelper;
import com.talvenia.selravio.views.mobilepayments.coordinator.MobilePaymentsCoordinator;
import com.talvenia.selravio.views.products.LoanNotEligibleActivity;
import com.talvenia.selravio.views.products.OverdraftResultActivity;
import com.talvenia.selravio.views.sendmoney.SendMoneyBaseActivity;
import com.talvenia.selravio.views.sidemenu.MyProfileEditionActivity;
import com.talvenia.selravio.views.sidemenu.changepassword.ChangePasswordActivity;

import retrofit.client.Response;

import app.strings.NativeBridge;

public class CardActionViewModel extends BaseObservable {
    /**
     * Host screen; every progress indicator, navigation, result and finish call goes through it.
     */
    private final PayPinActivity activity;
    /**
     * Binding that supplies the PIN input, error text, title, hint text and keyboard view used
     * throughout.
     */
    private final ActivityPayPinBinding views;
    /**
     * Copied from the form data in initCard. It selects the title, the submit branch and the
     * analytics events, and it is handed back to the activity on success.
     */
    private MyCardFragment.Mode mode;
    private CardFormData params;
    /**
     * Card chosen in initCard; its id is sent with every card request and getCard exposes it.
     */
    private CreditCard card;
    private CreditCardController creditCardController;
    private CustomerController customerController;
    /**
     * Recreated by each scheduleTimeout call, so cancelTimeout only reaches the handler from the
     * latest call.
     */
    private Handler handler;
    /**
     * Set only by the second constructor. The mobile-payment paths and the 408 branch of
     * handleError read its current request.
     */
    private MobilePaymentsCoordinator coordinator;

    /**
     * Leaves coordinator null. As a result, dispatchMobilePaymentAction does nothing, and setTitle
     * falls back to the enter-current-PIN title for MOBILE_PAYMENTS_ACTION.
     */
    public CardActionViewModel(PayPinActivity activity, ActivityPayPinBinding views, CardFormData params) {
        this.activity = activity;
        this.views = views;
        this.params = params;
        initCard();
    }

    /**
     * Assigns the coordinator before initCard, because setTitle, called inside initCard, reads the
     * coordinator's request action.
     */
    public CardActionViewModel(PayPinActivity activity, ActivityPayPinBinding views, CardFormData params, MobilePaymentsCoordinator dataExtra) {
        this.activity = activity;
        this.views = views;
        this.params = params;
        this.coordinator = dataExtra;
        initCard();
    }

    /**
     * Shows an error dialog that always ends by finishing the given activity. Cancelling dismisses
     * it, the close button dismisses it, and the dismiss listener finishes the activity.
     */
    public static void showMessageAndFinish(final Activity context, int message) {
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(context, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        // The title is always the generic error title; only the message varies with the caller.
        customAlertDialog.setTitleResId(R.string.errorDialogTitle);
        customAlertDialog.setMessageResId(message);
        customAlertDialog.setSecondButton(R.string.close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customAlertDialog.dismiss();
            }
        });
        customAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs on every dismissal, whether it came from the button or from a cancel, so
                // the screen cannot stay open behind a closed dialog.
                context.finish();
            }
        });
        customAlertDialog.show();
    }

    /**
     * Error path for changePin and activateMobilePayments. Codes 406 and 407, or a third wrong
     * security answer, go to handleCardError. Code 408 is handed to the coordinator, which answers
     * with a navigation target. Anything else clears the PIN and shows the server error.
     */
    private void handleError(SelravioException exception) {
        activity.hideProgress();
        // A WRONG_QUESTION_3_ATTEMPT reason with any other code also reaches handleCardError.
        // There, if the code is not 406, 407 or 422, it ends in activity.onError.
        if (exception.getErrorCode() == 406 || exception.getErrorCode() == 407 || exception.getReason() == SelravioException.REASON_OF_ERROR.WRONG_QUESTION_3_ATTEMPT) {
            handleCardError(exception);
        } else if (exception.getErrorCode() == 408) {
            //starts a sequence anwer activity here
            coordinator.getRequest().setError(exception);
            // The error is stored on the request first, so the coordinator's handler for
            // onErrorSeqAnswer can read it when it builds the navigation.
            coordinator.handleEvent(MobilePaymentsCoordinator.MobilePaymentEvent.onErrorSeqAnswer, new CoordinatorCallback() {
                @Override
                public void onResult(Object obj) {
                    // The coordinator's result is cast to ActionNavigation, and that object builds
                    // the intent against this activity.
                    ActionNavigation navigation = (ActionNavigation) obj;
                    Intent intent = navigation.createIntent(activity);
                    activity.startActivity(intent);
                }
            });
        } else {
            // PINs are cleared before the message so the user can retry with an empty field.
            views.pinInput.clearPins();
            SelravioActivity.showErrorMessage(R.string.serverError);
        }
    }

    /**
     * Returns the card number and CVC from the server response to the calling screen as extras
     * under looked-up keys. It sets RESULT_OK and closes the PIN screen.
     */
    private void returnCardResult(CreditCard card) {
        Intent result = new Intent();
        result.putExtra(NativeBridge.lookupString(13466), card.getPan());
        result.putExtra(NativeBridge.lookupString(13467), card.getCvc());
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }

    /**
     * Maps an error reason to a dialog. A null reason returns without showing anything, and
     * reasons not listed in the switch are also ignored. IBAN_IS_YOUR_OWN finishes the activity
     * through showMessageAndFinish.
     */
    public static void showReasonError(SelravioActivity activity, SelravioException exception) {
        if (exception.getReason() == null) {
            return;
        }
        switch (exception.getReason()) {
            case IBAN_IS_YOUR_OWN:
                showMessageAndFinish(activity, R.string.errorIsYourIban);
                break;
            case FIRST_RUN_NOT_A_WORKING_DAY:
                SendMoneyBaseActivity.showFirstRunNotWorkingDayError(activity);
                break;
            case ULTIMATE_RUN_INVALID:
                SendMoneyBaseActivity.showUltimateRunInvalidError(activity);
                break;
            case REMOTE_IBAN_INVALID:
                SendMoneyBaseActivity.showRemoteIbanInvalidError(activity);
                break;
            case FIRST_RUN_INVALID:
                SendMoneyBaseActivity.showFirstRunInvalidError(activity);
                break;
            case SUBJECT_BLANK:
                SendMoneyBaseActivity.showSubjectBlankError(activity);
                break;
            case PRODUCT_NOT_FOUND:
                // A missing product shows the delayed dialog from the shared error handler instead
                // of a dialog tied to this activity.
                RetrofitErrorHandler.showDelayedDialog();
                break;
        }
    }

    /**
     * Sends the PIN to the registry's permission check. A true result lets the activity run its
     * mode action. A false result shows the mobile-payment error.
     */
    private void deactivateMobilePayments(String pin) {
        activity.showProgress();
        ((BroadcastRegistry) BroadcastRegistry.getInstance(NativeBridge.lookupString(13468)))
                .checkPermission(pin, new ApiCallbacks.ResultCallback() {
                    public void handleResult(Boolean obj) {
                        activity.hideProgress();
                        if (obj) {
                            activity.handleModeAction(mode);
                        } else {
                            activity.showMobilePaymentError();
                        }
                    }

                    @Override
                    public void onError(SelravioException exception) {
                        activity.hideProgress();
                        // Codes 406 and 407 get the PIN-specific handling in handleCardError.
                        // Every other error clears the PIN and shows a generic server error.
                        if (exception.getErrorCode() == 406 || exception.getErrorCode() == 407) {
                            handleCardError(exception);
                        } else {
                            views.pinInput.clearPins();
                            SelravioActivity.showErrorMessage(R.string.serverError);
                        }
                    }

                    @Override
                    public void onRetrievedObject(Object obj) {
                        // The callback's untyped entry point casts the result and forwards it to
                        // the typed handleResult. Every ResultCallback in this class repeats this
                        // pattern.
                        handleResult((Boolean) obj);
                    }
                });
    }

    /**
     * Sends the PIN with the loan id taken from the launching intent. On success it records an
     * analytics event and lets the activity run the mode action. The option argument is the
     * attempts value from the form data.
     */
    private void applyForLoan(String pin, final int option) {
        new ProductsProvider().fetchShortTermLoanDetails(new ApiCallbacks.ResultCallback() {
                                                             public void handleResult(ShortTermLoan obj) {
                                                                 // Only the exact value 100 selects the first event
                                                                 // name; any other value, such as 3, records the
                                                                 // second.
                                                                 if (option == 100) {
                                                                     Analytics.trackEvent(activity, NativeBridge.lookupString(16749));
                                                                 } else {
                                                                     Analytics.trackEvent(activity, NativeBridge.lookupString(16750));
                                                                 }
                                                                 activity.handleModeAction(mode);

                                                             }

                                                             @Override
                                                             public void onError(SelravioException exception) {
                                                                 activity.hideProgress();
                                                                 // Errors are tried in order: connection or timeout
                                                                 // messages first, then PIN errors. If neither
                                                                 // applies, handlePinError has already passed the
                                                                 // error to activity.onError, and the screen then
                                                                 // finishes.
                                                                 if (!handleNetworkError(exception)) {
                                                                     if (!handlePinError(exception)) {
                                                                         activity.finish();
                                                                     }
                                                                 }
                                                             }

                                                             @Override
                                                             public void onRetrievedObject(Object obj) {
                                                                 handleResult((ShortTermLoan) obj);
                                                             }
                                                         }, this.activity.getIntent().getStringExtra(LoanConditionsPresenter.loanIdExtra), pin
        );
    }

    /**
     * Sends the card id, PIN and geoblocking settings from the form data. Failures go to
     * handleCardError, which also hides the progress shown here.
     */
    private void updateGeoblocking(String pin, ResultCardGeoblocking geoblocking) {
        activity.showProgress();
        this.creditCardController.setGeoblocking(this.card.getId(), pin, geoblocking,
                new ApiCallbacks.ResultCallback() {
                    @Override
                    public void onError(SelravioException exception) {
                        handleCardError(exception);
                    }

                    @Override
                    public void onRetrievedObject(Object obj) {
                        activity.handleModeAction(mode);
                    }
                });
    }

    /**
     * Runs only when a coordinator with a request exists; otherwise submitting the PIN has no
     * effect. The entered PIN is passed as the first argument, and the PIN stored in the form data
     * as the second.
     */
    private void dispatchMobilePaymentAction(String pin, String oldPin) {
        if (coordinator != null && coordinator.getRequest() != null) {
            // The action decides which registry operation runs. An action matching none of the
            // three branches sends nothing.
            if (coordinator.getRequest().getAction().equals(MobilePaymentsCoordinator.Action.changePin)) {
                changePin(pin, oldPin);
            } else if (coordinator.getRequest().getAction().equals(MobilePaymentsCoordinator.Action.activateMobilePayments)) {
                activateMobilePayments(pin, oldPin);
            } else if (coordinator.getRequest().getAction().equals(MobilePaymentsCoordinator.Action.deactivateMobilePayments)) {
                deactivateMobilePayments(pin);
            }
        }
    }

    /**
     * Notifies the activity first. Then, when update is true, it re-requests the card. The
     * callback does nothing with the returned card; only its error branch acts, hiding progress
     * and showing connection or timeout messages.
     */
    private void refreshCard(boolean update) {
        activity.handleModeAction(mode);
        if (update) {
            creditCardController.requestCreditCard(new ApiCallbacks.ResultCallback() {
                public void handleResult(CreditCard creditCard) {
                }

                @Override
                public void onError(SelravioException exception) {
                    activity.hideProgress();
                    handleNetworkError(exception);
                }

                @Override
                public void onRetrievedObject(Object obj) {
                    handleResult((CreditCard) obj);
                }
            });
        }
    }

    /**
     * Tries network handling, then PIN handling, and falls back to the reason dialogs. Because of
     * short-circuit evaluation, handlePinError is skipped when a network error was handled. When
     * handlePinError returns false, it has already called activity.onError, so both
     * activity.onError and showReasonError run.
     */
    private void handleGenericError(SelravioException exception) {
        if (!(handleNetworkError(exception) || handlePinError(exception))) {
            showReasonError(activity, exception);
        }
    }

    /**
     * Builds the update request from the address and tax fields of the parcelable body passed in
     * the launching intent; that extra must be present. The PIN and a second intent string extra
     * go with it.
     */
    private void updateCustomerDetails(String pin) {
        activity.showProgress();
        ParcelableUpdateCustomerDetailsBody inputBody = activity.getIntent().getParcelableExtra(NativeBridge.lookupString(13469));
        // A new local controller shadows the field, and the success callback uses the same
        // instance to store the details.
        final CustomerController customerController = new CustomerController();
        customerController.updateCustomerDetailsRemote(
                new UpdateCustomerDetailsBody(inputBody.getAdrStreet(),
                        inputBody.getAdrStreetNumber(),
                        inputBody.getAdrPostCode(),
                        inputBody.getAdrCity(),
                        inputBody.getAdrCountry(),
                        inputBody.getPersonalTaxNo(),
                        inputBody.getPersonalTaxNoCountry()),
                new ApiCallbacks.SuccessListener() {
                    @Override
                    public void onError(SelravioException exception) {
                        activity.hideProgress();
                        // A tax id already in use sends the user back to profile editing with a
                        // boolean flag set, and this screen closes.
                        if (exception.getReason() == SelravioException.REASON_OF_ERROR.TAX_ID_IN_USE) {
                            Intent intent = new Intent(activity, MyProfileEditionActivity.class);
                            intent.putExtra(NativeBridge.lookupString(16325), true);
                            activity.startActivity(intent);
                            activity.finish();
                        } else {
                            if (!handleNetworkError(exception)) {
                                if (!handlePinError(exception)) {
                                    activity.finish();
                                }
                            }
                        }
                    }

                    @Override
                    public void onSuccess() {
                        activity.hideProgress();
                        // The local customer copy is updated only after the server accepts the
                        // change, and from the original parcelable body.
                        customerController.updateCustomerDetails(inputBody);
                        activity.handleModeAction(mode);
                    }
                }, pin,
                activity.getIntent().getStringExtra(NativeBridge.lookupString(13470))
        );
    }

    /**
     * Activates the short-term loan with the PIN. Success records one of two events, depending on
     * whether option equals 100, then lets the activity run the mode action.
     */
    private void activateLoan(String pin, final int option) {
        new ProductsProvider().fetchShortTermLoan(new ApiCallbacks.ResultCallback() {
                                                      public void handleResult(ShortTermLoan obj) {
                                                          if (option == 100) {
                                                              Analytics.trackEvent(activity, NativeBridge.lookupString(16870));
                                                          } else {
                                                              Analytics.trackEvent(activity, NativeBridge.lookupString(16871));
                                                          }
                                                          activity.handleModeAction(mode);

                                                      }

                                                      @Override
                                                      public void onError(SelravioException exception) {
                                                          // The failure event is recorded for every error,
                                                          // before any handling decides what to show.
                                                          Analytics.trackEvent(activity, NativeBridge.lookupString(16872));
                                                          activity.hideProgress();
                                                          if (!handleNetworkError(exception)) {
                                                              if (!handlePinError(exception)) {
                                                                  // An error that is neither a network nor a PIN error
                                                                  // is treated as ineligibility: the not-eligible
                                                                  // screen opens and this one closes.
                                                                  Intent intent = new Intent(activity, LoanNotEligibleActivity.class);
                                                                  activity.startActivity(intent);
                                                                  activity.finish();
                                                              }
                                                          }
                                                      }

                                                      @Override
                                                      public void onRetrievedObject(Object obj) {
                                                          handleResult((ShortTermLoan) obj);
                                                      }
                                                  }, pin
        );
    }

    /**
     * Sends the current and new PIN together with the card and device ids from the coordinator's
     * request. This runs only through dispatchMobilePaymentAction, which has already checked that
     * the coordinator and request exist.
     */
    private void changePin(String currentPin, String newPin) {
        activity.showProgress();
        ((BroadcastRegistry) BroadcastRegistry.getInstance(NativeBridge.lookupString(13471)))
                .registerReceiver(currentPin, newPin, coordinator.getRequest().getCardId(), coordinator.getRequest().getDeviceId(),
                        new ApiCallbacks.ResultCallback() {
                            public void handleResult(Boolean obj) {
                                activity.hideProgress();
                                if (obj) {
                                    activity.handleModeAction(mode);
                                } else {
                                    activity.showMobilePaymentError();
                                }
                            }

                            @Override
                            public void onError(SelravioException exception) {
                                handleError(exception);
                            }

                            @Override
                            public void onRetrievedObject(Object obj) {
                                handleResult((Boolean) obj);
                            }
                        });
    }

    /**
     * Converts the parcelable order from the intent into a create body before sending it. The same
     * method serves both the scheduled-transfer and standing-order create modes.
     */
    private void createStandingOrder(String pin) {
        SepaStandingOrderParcelable order = activity.getIntent().getParcelableExtra(NativeBridge.lookupString(13472));
        StandingOrderManager orderManager = new StandingOrderManager();
        orderManager.createOrder(orderManager.toCreateBody(order), new ApiCallbacks.ResultCallback() {
            public void handleResult(SepaStandingOrder obj) {
                activity.handleModeAction(mode);
            }

            @Override
            public void onError(SelravioException exception) {
                activity.hideProgress();
                // Progress is hidden first because handleGenericError does not hide it.
                handleGenericError(exception);
            }

            @Override
            public void onRetrievedObject(Object obj) {
                handleResult((SepaStandingOrder) obj);
            }
        }, pin);
    }

    /**
     * Starts a 60-second timeout before the request is sent, so a request that never answers ends
     * in activity.onMobilePaymentTimeout. The second argument is passed to the registry as the
     * card id.
     */
    private void activateMobilePayments(String pin, String cardId) {
        activity.showProgress();
        BroadcastRegistry registry = (BroadcastRegistry) BroadcastRegistry.getInstance(NativeBridge.lookupString(13473));
        scheduleTimeout();
        registry.requestPermission(pin, cardId, new ApiCallbacks.ResultCallback() {
            public void handleResult(Boolean obj) {
                // The timeout is cancelled before anything else in both the success and the error
                // branch, so it cannot fire after a result has arrived.
                cancelTimeout();
                activity.hideProgress();
                if (obj) {
                    activity.handleModeAction(mode);
                } else {
                    activity.showMobilePaymentError();
                }
            }

            @Override
            public void onError(SelravioException exception) {
                cancelTimeout();
                handleError(exception);
            }

            @Override
            public void onRetrievedObject(Object obj) {
                handleResult((Boolean) obj);
            }
        });
    }

    /**
     * Returns true when it handled the error itself: an INVALID_PIN reason or code 406. Otherwise
     * it passes the error, including null, to activity.onError and returns false. Callers use the
     * result to decide whether to fall back further.
     */
    private boolean handlePinError(SelravioException exception) {
        boolean result = true;
        // The reason is checked before the code, so an invalid-PIN reason that arrives with code
        // 406 takes this branch and keeps the input enabled.
        if (exception != null && exception.getReason() == SelravioException.REASON_OF_ERROR.INVALID_PIN) {
            views.pinInput.clearPins();
            views.errorText.setVisibility(View.VISIBLE);
            showCardModeMessage();
        } else if (exception != null && exception.getErrorCode() == 406) {
            views.pinInput.clearPins();
            // Code 406 disables PIN entry, so the user cannot type again until the screen is
            // reopened or re-enabled elsewhere.
            views.pinInput.getInputText().setEnabled(false);
            String errorMessage = LogicHelper.getPinErrorMessage(activity, exception);
            // When the helper's message equals the looked-up comparison string, the text is still
            // set but the view is hidden. The recovery link below is applied in both cases.
            if (errorMessage.compareTo(NativeBridge.lookupString(13474)) != 0) {
                views.errorText.setVisibility(View.VISIBLE);
                views.errorText.setText(errorMessage);
                showCardModeMessage();
            } else {
                views.errorText.setText(errorMessage);
                views.errorText.setVisibility(View.GONE);
            }
            LogicHelper.showPinRecoveryLink(views.errorText, exception, activity);
        } else {
            activity.onError(exception);
            result = false;
        }
        return result;
    }

    /**
     * Sends the opposite of the stored newsletter flag; a customer subscribed as true is sent
     * false. Success goes on to refreshAccount, which hides progress and notifies the activity.
     */
    private void changeNewsletter(String pin) {
        activity.showProgress();
        CustomerController customerController = new CustomerController(activity);
        Customer customer = customerController.getCustomer();
        customerController.updateNewsletter(!customer.isNewsletter(), customer.getId(), pin, new AccountCallback() {
            @Override
            public void onSuccess() {
                refreshAccount();
            }

            @Override
            public void onError(SelravioException exception) {
                activity.hideProgress();
                if (!handleNetworkError(exception)) {
                    // For any non-network error the PIN is cleared. Only INVALID_PIN and 406 then
                    // show text, and other errors leave the screen without a message.
                    views.pinInput.clearPins();
                    if (exception.getReason() == SelravioException.REASON_OF_ERROR.INVALID_PIN) {
                        views.errorText.setVisibility(View.VISIBLE);
                    } else if (exception.getErrorCode() == 406) {
                        String errorMessage = LogicHelper.getPinErrorMessage(activity, exception);
                        if (errorMessage.compareTo(NativeBridge.lookupString(16757)) != 0) {
                            views.errorText.setVisibility(View.VISIBLE);
                            views.errorText.setText(errorMessage);
                        } else {
                            views.errorText.setText(errorMessage);
                            views.errorText.setVisibility(View.GONE);
                        }
                        LogicHelper.showPinRecoveryLink(views.errorText, exception, activity);
                    }
                }
            }
        });
    }

    /**
     * Central error handler for card operations. It hides progress itself, so card callbacks can
     * forward errors directly. The checks run in order: network, invalid PIN, 406, 407, a 422
     * same-password error, and then activity.onError for everything else.
     */
    private void handleCardError(SelravioException exception) {
        activity.hideProgress();
        if (!handleNetworkError(exception)) {
            if (exception != null && exception.getReason() == SelravioException.REASON_OF_ERROR.INVALID_PIN) {
                views.pinInput.clearPins();
                views.errorText.setVisibility(View.VISIBLE);
            } else if (exception != null && exception.getErrorCode() == 406) {
                views.pinInput.clearPins();
                views.pinInput.getInputText().setEnabled(false);
                String errorMessage = LogicHelper.getPinErrorMessage(activity, exception);
                if (errorMessage.compareTo(NativeBridge.lookupString(13475)) != 0) {
                    views.errorText.setVisibility(View.VISIBLE);
                    views.errorText.setText(errorMessage);
                } else {
                    views.errorText.setText(errorMessage);
                    views.errorText.setVisibility(View.GONE);
                }
                LogicHelper.showPinRecoveryLink(views.errorText, exception, activity);
            } else if (exception != null && exception.getErrorCode() == 407) {
                // Code 407 is returned to the calling screen through returnErrorResult instead of
                // being shown here.
                returnErrorResult(exception);
            } else if (exception != null && exception.getErrorCode() == 422
                    && exception.getReason() == SelravioException.REASON_OF_ERROR.CHANGE_TO_SAME_PASSWORD) {
                // A same-password rejection reopens the change-password screen and closes this
                // one.
                openChangePassword(exception);
            } else {
                activity.onError(exception);
            }
        }
    }

    /**
     * Sends the parcelable order from the intent as it stands; only the create path converts it
     * first.
     */
    private void updateStandingOrder(String pin) {
        SepaStandingOrderParcelable order = activity.getIntent().getParcelableExtra(NativeBridge.lookupString(13476));
        StandingOrderManager orderManager = new StandingOrderManager();
        orderManager.updateOrder(order, new ApiCallbacks.ResultCallback() {
            public void handleResult(SepaStandingOrder obj) {
                activity.handleModeAction(mode);
            }

            @Override
            public void onError(SelravioException exception) {
                activity.hideProgress();
                handleGenericError(exception);
            }

            @Override
            public void onRetrievedObject(Object obj) {
                handleResult((SepaStandingOrder) obj);
            }
        }, pin);
    }

    /**
     * Activates the card with the PIN and the card-number field from the form data, passed as the
     * second code. The shared callback refreshes the card on success.
     */
    private void setCardPin(String pin, String cvp) {
        creditCardController.activateCardWithCvc(card.getId(), pin, cvp, createCallback());
    }

    /**
     * Opens the change-password screen with an integer extra of 1 under a looked-up key, then
     * finishes this screen.
     */
    private void openChangePassword(SelravioException exception) {
        Intent intent = new Intent(activity, ChangePasswordActivity.class);
        intent.putExtra(NativeBridge.lookupString(13477), 1);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Schedules a transfer from the parcelable order in the intent, and uses the same error path
     * as the standing-order methods.
     */
    private void updateScheduledTransfer(String pin) {
        SepaStandingOrderParcelable order = activity.getIntent().getParcelableExtra(NativeBridge.lookupString(13478));
        StandingOrderManager orderManager = new StandingOrderManager();
        orderManager.scheduleTransfer(order, new ApiCallbacks.ResultCallback() {
            public void handleResult(SepaStandingOrder obj) {
                activity.handleModeAction(mode);
            }

            @Override
            public void onError(SelravioException exception) {
                activity.hideProgress();
                handleGenericError(exception);
            }

            @Override
            public void onRetrievedObject(Object obj) {
                handleResult((SepaStandingOrder) obj);
            }
        }, pin);
    }

    /**
     * Used for ACTIVATE_RENEWAL; it sends the card id, PIN and second code through the shared card
     * callback.
     */
    private void updateCardPin(String pin, String cvp) {
        creditCardController.unlockCardWithCvc(card.getId(), pin, cvp, createCallback());
    }

    /**
     * Result code 2 differs from RESULT_OK (-1) and RESULT_CANCELED (0), so the caller can tell
     * this error result apart. Exceptions are Serializable, which allows the exception to travel
     * as an extra.
     */
    private void returnErrorResult(SelravioException exception) {
        Intent result = new Intent();
        result.putExtra(NativeBridge.lookupString(13479), exception);
        activity.setResult(2, result);
        activity.finish();
    }

    /**
     * Cancels the order identified by a string extra from the launching intent, using the PIN.
     */
    private void deleteStandingOrder(String pin) {
        StandingOrderManager orderManager = new StandingOrderManager();
        orderManager.cancelOrder(new ApiCallbacks.ResultCallback() {
            public void handleResult(SepaStandingOrder obj) {
                activity.handleModeAction(mode);
            }

            @Override
            public void onError(SelravioException exception) {
                activity.hideProgress();
                handleGenericError(exception);
            }

            @Override
            public void onRetrievedObject(Object obj) {
                handleResult((SepaStandingOrder) obj);
            }
        }, pin, activity.getIntent().getStringExtra(NativeBridge.lookupString(13480)));
    }

    /**
     * Uses the stored customer's id. Success records an event before notifying the activity.
     * Errors go through handleCardError, whose 422 branch reopens the change-password screen.
     */
    private void changePassword(String pin, String password) {
        String customerId = customerController.getCustomer().getId();
        customerController.submitPasswordWithPin(customerId, pin, password, new ApiCallbacks.ResultCallback() {
            @Override
            public void onError(SelravioException exception) {
                handleCardError(exception);
            }

            @Override
            public void onRetrievedObject(Object obj) {
                Analytics.trackEvent(activity, NativeBridge.lookupString(17110));
                activity.handleModeAction(mode);
            }
        });
    }

    /**
     * Order matters. The mode is set before setTitle switches on it, the controllers exist before
     * the card lookup, and the card is chosen before the listeners, whose submit path reads it,
     * are attached.
     */
    private void initCard() {
        if (params != null) {
            mode = params.getMode();
        }
        setTitle();
        initControllers();
        // The card pair depends on whether a customer session exists.
        CardStatusPair cardPair = creditCardController.getCardSelection(new CustomerController().hasSession());
        // The secondary card is used only when the form is not geoblocked and a secondary exists.
        // A geoblocked form always gets the primary card, even if a secondary card is present.
        card = (!params.isGeoblocked() && cardPair.hasSecondary()) ? cardPair.getSecondaryCard() : cardPair.getPrimaryCard();
        setupPinInput();
        setupListeners();
    }

    /**
     * Loads overdraft details with the overdraft id from the intent and the PIN. It uses the same
     * network, then PIN, then finish error chain as applyForLoan.
     */
    private void deactivateOverdraft(String pin) {
        new ProductsProvider().loadOverdraftDetails(new ApiCallbacks.ResultCallback() {
                                                   public void handleResult(Overdraft obj) {
                                                       activity.handleModeAction(mode);

                                                   }

                                                   @Override
                                                   public void onError(SelravioException exception) {
                                                       activity.hideProgress();
                                                       if (!handleNetworkError(exception)) {
                                                           if (!handlePinError(exception)) {
                                                               activity.finish();
                                                           }
                                                       }
                                                   }

                                                   @Override
                                                   public void onRetrievedObject(Object obj) {
                                                       handleResult((Overdraft) obj);
                                                   }
                                               }, this.activity.getIntent().getStringExtra(OverdraftResumePresenter.overdraftIdExtra), pin
        );
    }

    /**
     * Returns true only for NO_CONNECTION and TIME_OUT_BACKEND, each of which shows its message
     * and clears the PIN. A null exception, a null reason or any other reason returns false with
     * nothing shown.
     */
    private boolean handleNetworkError(SelravioException exception) {
        if (exception != null && exception.getReason() != null) {
            switch (exception.getReason()) {
                case NO_CONNECTION:
                    SelravioActivity.showErrorMessage(R.string.errorNoConnection);
                    clearPinInput();
                    return true;

                case TIME_OUT_BACKEND:
                    SelravioActivity.showErrorMessage(R.string.errorBackendProblem);
                    clearPinInput();
                    return true;
            }
        }
        return false;
    }

    /**
     * The security keyboard is built from the keyboard XML on the bound keyboard view and attached
     * to the PIN text field. The keyboard controller also serves as the input's validation
     * listener.
     */
    private void setupPinInput() {
        KeyboardController controller = activity.createSecurityKeyboard(views.keyboardView, R.xml.keyboard);
        activity.attachSecurityKeyboard(views.pinInput.getInputText());
        views.pinInput.setValidationListener(controller);
    }

    /**
     * Shows a message for any non-null reason: a specific text for forbidden or missing upgrades,
     * and the network error text for all other reasons. It then clears the PIN. A null reason
     * shows nothing.
     */
    private void handleUpgradeError(SelravioException exception) {
        if (exception != null && exception.getReason() != null) {
            int errorMessage;
            switch (exception.getReason()) {
                case UPGRADE_CARD_FORBIDDEN:
                    errorMessage = R.string.cardUpgradeForbiddenError;
                    break;
                case UPGRADE_CARD_NOT_FOUND:
                    errorMessage = R.string.upgradeCardNotFoundError;
                    break;
                default:
                    errorMessage = R.string.networkError;
                    break;
            }
            SelravioActivity.showErrorMessage(errorMessage);
            clearPinInput();
        }
    }

    /**
     * Success opens the overdraft result through the activity. An error that is neither a network
     * nor a PIN error opens the result screen in its rejected state and closes this one.
     */
    private void requestOverdraft(String pin) {
        new ProductsProvider().createOverdraft(new ApiCallbacks.ResultCallback() {
            public void handleResult(Overdraft obj) {
                activity.openOverdraftResult();
            }

            @Override
            public void onError(SelravioException exception) {
                activity.hideProgress();
                if (!(handleNetworkError(exception) || handlePinError(exception))) {
                    Intent intent = new Intent(activity, OverdraftResultActivity.class);
                    intent.putExtra(OverdraftResultActivity.REJECTED_EXTRA, true);
                    activity.startActivity(intent);
                    activity.finish();
                }
            }

            @Override
            public void onRetrievedObject(Object obj) {
                handleResult((Overdraft) obj);
            }
        }, pin);
    }

    /**
     * Each view model gets its own controllers; the customer controller is bound to the activity.
     */
    private void initControllers() {
        this.creditCardController = new CreditCardController();
        this.customerController = new CustomerController(this.activity);
    }

    /**
     * Requests the card with the holder name from the form data. On failure, handleCardError runs
     * first, and then handleUpgradeError shows its upgrade message whenever the reason is
     * non-null.
     */
    private void upgradeCard(String pin) {
        creditCardController.requestCardInfo(this.params.getHolderName(), pin, new CreditCardController.CardCallback() {
            @Override
            public void onFailure(SelravioException exception) {
                handleCardError(exception);
                handleUpgradeError(exception);
            }

            @Override
            public void onCardLoaded(CreditCard selected) {
                // A loaded card notifies the activity and then re-requests card data.
                refreshCard(true);
            }
        });
    }

    private void setupListeners() {
        views.pinInput.setCompleteListener(new PayPinDialogs.ConfirmCallback() {
            @Override
            public void onConfirm() {
                // Submission happens only with a network connection. Without one, the PIN is
                // cleared and reset, and no message is shown.
                if (ApiRestClient.isNetworkAvailable()) {
                    activity.showProgress();
                    submit();
                } else {
                    clearPinInput();
                    views.pinInput.resetPins();
                }
            }
        });
        // Turns part of the hint into a link. Clicking it records an event for four mode groups,
        // with nothing recorded for other modes, and then opens the URL from the resources.
        TextSpanUtils.applyLinkSpanByResource(activity, views.hintText, R.string.pin_info_1, R.string.pin_info_2, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                switch (mode) {
                    case BLOCK_AND_ORDER:
                        Analytics.trackEvent(activity, NativeBridge.lookupString(16742));
                        break;
                    case BLOCK_CARD:
                        Analytics.trackEvent(activity, NativeBridge.lookupString(16740));
                        break;
                    case CARD_LIMITS:
                        Analytics.trackEvent(activity, NativeBridge.lookupString(16739));
                        break;
                    // Both ATM modes share one event name.
                    case ATM_BLOCKED:
                    case ATM_UNBLOCKED:
                        Analytics.trackEvent(activity, NativeBridge.lookupString(16741));
                        break;
                }
                IntentNavigator.openUrl(activity, activity.getString(R.string.before_blocking_url));
            }
        });
        views.pinInput.getInputText().addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Any edit hides the error text, so a message from a failed attempt disappears as
                // soon as the user types again.
                views.errorText.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Reads the three limits from the form data and sends them in cents. When limits are null,
     * progress is shown but no request is sent.
     */
    private void updateCardLimits(String pin) {
        activity.showProgress();
        CardLimits limits = params.getLimits();
        if (limits != null) {
            // Each limit string must parse as a double, or parseDouble throws
            // NumberFormatException. Rounding matters here: "19.99" times 100 gives
            // 1998.9999999999998, which Math.round turns into 1999, whereas a cast would give
            // 1998.
            double dailyLimit = Double.parseDouble(limits.getDailyLimit());
            double transactionLimit = Double.parseDouble(limits.getTransactionLimit());
            double atmLimit = Double.parseDouble(limits.getAtmLimit());

            // Each limit is multiplied by 100 and rounded to whole cents, so "12.75" becomes
            // 1275.
            creditCardController.setCardLimits(card.getId(), pin, Math.round(atmLimit * 100), Math.round(transactionLimit * 100), Math.round(dailyLimit * 100), new ApiCallbacks.ResultCallback() {
                // On success the current limits are fetched instead of notifying the activity
                // directly.
                public void handleResult(Response obj) {
                    loadCardLimits();
                }

                @Override
                public void onError(SelravioException exception) {
                    handleCardError(exception);
                }

                @Override
                public void onRetrievedObject(Object obj) {
                    handleResult((Response) obj);
                }
            });
        }
    }

    /**
     * The no-argument Handler posts to the calling thread's looper. The delay is 60 × 1000 = 60000
     * ms, that is one minute.
     */
    private void scheduleTimeout() {
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.onMobilePaymentTimeout();
            }
        }, 60 * 1000);
    }

    /**
     * Sends the PIN and card id through the controller's unlockCard call. Completion refreshes the
     * card, and failure goes to handleCardError.
     */
    private void lockCard(String pin) {
        activity.showProgress();
        creditCardController.unlockCard(pin, card.getId(), new CreditCardController.CompletionCallback() {
            @Override
            public void onCompleted() {
                refreshCard(true);
            }

            @Override
            public void onFailure(SelravioException exception) {
                handleCardError(exception);
            }
        });
    }

    /**
     * Fetches accounts after the newsletter change. Success hides progress and notifies the
     * activity. An error hides progress and shows only connection or timeout messages.
     */
    private void refreshAccount() {
        new AccountController().fetchAccounts(new ApiCallbacks.ResultCallback() {
            public void handleResult(Account obj) {
                activity.hideProgress();
                activity.handleModeAction(mode);
            }

            @Override
            public void onError(SelravioException exception) {
                activity.hideProgress();
                handleNetworkError(exception);
            }

            @Override
            public void onRetrievedObject(Object obj) {
                handleResult((Account) obj);
            }
        });
    }

    /**
     * Verifies the PIN for the card, then uses the shared card callback.
     */
    private void unlockCard(String pin) {
        activity.showProgress();
        creditCardController.verifyPin(createCallback(), card.getId(), pin);
    }

    /**
     * Shared callback for card-state operations. A new instance is built per call. Success ignores
     * the returned object and calls refreshCard(true). Errors go to handleCardError.
     */
    private ApiCallbacks.ResultCallback createCallback() {
        return new ApiCallbacks.ResultCallback() {

            @Override
            public void onError(SelravioException exception) {
                handleCardError(exception);
            }

            @Override
            public void onRetrievedObject(Object obj) {
                refreshCard(true);
            }
        };
    }

    /**
     * Resets the ATM limit with the PIN; the returned limits are ignored and the card is
     * refreshed.
     */
    private void blockAtm(String pin) {
        activity.showProgress();
        creditCardController.resetAtmLimit(pin, new ApiCallbacks.ResultCallback() {
            public void handleResult(CardLimits obj) {
                refreshCard(true);
            }

            @Override
            public void onError(SelravioException exception) {
                handleCardError(exception);
            }

            @Override
            public void onRetrievedObject(Object obj) {
                handleResult((CardLimits) obj);
            }
        });
    }

    /**
     * Records an analytics event for four modes using the application context, and shows nothing
     * on screen. It is called only from handlePinError's two handled branches.
     */
    private void showCardModeMessage() {
        switch (mode) {
            case ATM_UNBLOCKED:
                Analytics.trackEvent(MyApplication.getAppContext(), NativeBridge.lookupString(13482));
                break;
            case BLOCK_CARD:
                Analytics.trackEvent(MyApplication.getAppContext(), NativeBridge.lookupString(13483));
                break;
            case UNLOCK_CARD:
                Analytics.trackEvent(MyApplication.getAppContext(), NativeBridge.lookupString(13484));
                break;
            // Both activation modes share one event name.
            case ACTIVATE_CARD:
            case ACTIVATE_RENEWAL:
                Analytics.trackEvent(MyApplication.getAppContext(), NativeBridge.lookupString(13481));
                break;
            default:
                break;
        }
    }

    /**
     * Restores the saved ATM limit with the PIN, then refreshes the card.
     */
    private void unblockAtm(String pin) {
        activity.showProgress();
        creditCardController.applySavedAtmLimit(pin, new ApiCallbacks.ResultCallback() {
            public void handleResult(CardLimits obj) {
                refreshCard(true);
            }

            @Override
            public void onError(SelravioException exception) {
                handleCardError(exception);
            }

            @Override
            public void onRetrievedObject(Object obj) {
                handleResult((CardLimits) obj);
            }
        });
    }

    /**
     * Fetches the saved limits for the card and hands them, with the mode, to the activity's
     * notification. Errors hide progress and show only network messages.
     */
    private void loadCardLimits() {
        creditCardController.fetchCardLimits(card.getId(), new ApiCallbacks.ResultCallback() {
            public void handleResult(CardLimits obj) {
                activity.openNotification(mode, obj);
            }

            @Override
            public void onError(SelravioException exception) {
                activity.hideProgress();
                handleNetworkError(exception);
            }

            @Override
            public void onRetrievedObject(Object obj) {
                handleResult((CardLimits) obj);
            }
        });
    }

    /**
     * Checks the PIN against the card through the shared card callback.
     */
    private void blockCard(String pin) {
        activity.showProgress();
        creditCardController.checkPin(createCallback(), card.getId(), pin);
    }

    /**
     * Does nothing, not even showing progress, when no card was chosen.
     */
    private void showCardDetails(String pin) {
        if (card != null) {
            activity.showProgress();

            // The request carries a card object that holds only the id; the full card with number
            // and CVC comes back in the response.
            CreditCard tempCard = new CreditCard();
            tempCard.setId(card.getId());
            creditCardController.updateCard(tempCard, pin, new ApiCallbacks.ResultCallback() {
                public void handleResult(CreditCard obj) {
                    activity.hideProgress();
                    returnCardResult(obj);
                }

                @Override
                public void onError(SelravioException exception) {
                    handleCardError(exception);
                }

                @Override
                public void onRetrievedObject(Object obj) {
                    handleResult((CreditCard) obj);
                }
            });
        }
    }

    /**
     * Delegates to the registry instance to build a receiver from the given configuration.
     * Registering it is left to the caller, together with getReceiverFilter.
     */
    public BroadcastReceiver registerReceiver(BroadcastRegistry.ReceiverConfig config) {
        return ((BroadcastRegistry) BroadcastRegistry.getInstance(NativeBridge.lookupString(13485)))
                .createReceiver(config);
    }

    public CreditCard getCard() {
        return this.card;
    }

    /**
     * Chooses the title string from the mode. Modes not listed, such as REORDER_CARD, UPGRADE_CARD
     * or LOAN, keep the generic card title.
     */
    public void setTitle() {
        int title = R.string.card;
        switch (this.mode) {
            case ACTIVATE_RENEWAL:
            case ACTIVATE_CARD:
                title = R.string.composeActivateCard;
                break;
            case ATM_BLOCKED:
                title = R.string.blocktitle;
                break;
            case ATM_UNBLOCKED:
                title = R.string.unblockatmtitle;
                break;
            case BLOCK_AND_ORDER:
            case NEW_CARD:
                title = R.string.composeNewCard;
                break;
            case LOCK_CARD:
                title = R.string.lockCardTitle;
                break;
            case BLOCK_CARD:
                title = R.string.blockCardTitle;
                break;
            case CARD_LIMITS:
                title = R.string.myCardLimits;
                break;
            case UNLOCK_CARD:
                title = R.string.unlockCardTitle;
                break;
            case CHANGE_PASSWORD:
                title = R.string.chacharintro2;
                break;
            case NEWSLETTER:
                title = R.string.newsletter;
                break;
            case SHOW_DETAILS:
                title = R.string.card_details;
                break;
            // Only the deactivate action gets its own title. Every other action, as well as a
            // missing coordinator or request, uses the enter-current-PIN title.
            case MOBILE_PAYMENTS_ACTION:
                if (coordinator != null && coordinator.getRequest() != null) {
                    if (coordinator.getRequest().getAction() == MobilePaymentsCoordinator.Action.changePin) {
                        title = R.string.dialogTitleEnterCurrentPin;
                    } else if (coordinator.getRequest().getAction().equals(MobilePaymentsCoordinator.Action.activateMobilePayments)) {
                        title = R.string.dialogTitleEnterCurrentPin;
                    } else if (coordinator.getRequest().getAction().equals(MobilePaymentsCoordinator.Action.deactivateMobilePayments)) {
                        title = R.string.deactivate_mobile_payment_action_sheet_title;
                    } else {
                        title = R.string.dialogTitleEnterCurrentPin;
                    }
                } else {
                    title = R.string.dialogTitleEnterCurrentPin;
                }
                break;
            default:
                break;
        }
        views.titleText.setText(title);
    }

    /**
     * Reads the PIN once and dispatches on the mode. Modes without a case send nothing. Some
     * branches show progress here and others inside the called method; for the rest, progress
     * comes from the complete listener.
     */
    protected void submit() {
        String pin = views.pinInput.getPin();
        switch (this.mode) {
            case BLOCK_AND_ORDER:
            case NEW_CARD:
            case REORDER_CARD:
                // These three modes send no request here; the PIN and mode go to the new-PIN
                // screen.
                activity.openNewPinActivity(pin, mode);
                break;
            case LOCK_CARD:
                lockCard(pin);
                break;
            case BLOCK_CARD:
                blockCard(pin);
                break;
            case CARD_LIMITS:
                updateCardLimits(pin);
                break;
            case ATM_BLOCKED:
                blockAtm(pin);
                break;
            case ATM_UNBLOCKED:
                unblockAtm(pin);
                break;
            case CHANGE_PASSWORD:
                changePassword(pin, params.getExpiry());
                break;
            case UNLOCK_CARD:
                unlockCard(pin);
                break;
            case ACTIVATE_RENEWAL:
                activity.showProgress();
                updateCardPin(pin, params.getCardNumber());
                break;
            case ACTIVATE_CARD:
                activity.showProgress();
                setCardPin(pin, params.getCardNumber());
                break;
            case NEWSLETTER:
                changeNewsletter(pin);
                break;
            case SHOW_DETAILS:
                showCardDetails(pin);
                break;
            case MOBILE_PAYMENTS_ACTION:
                // The form data's stored PIN goes with the entered PIN; its meaning depends on the
                // coordinator's action.
                dispatchMobilePaymentAction(pin, params.getPin());
                break;
            case UPGRADE_CARD:
                activity.showProgress();
                upgradeCard(pin);
                break;
            case LOAN:
                // The attempts value from the form data becomes the option compared against 100
                // for analytics.
                activateLoan(pin, params.getAttempts());
                break;
            case LOAN_DEACTIVATE:
                applyForLoan(pin, params.getAttempts());
                break;
            case OVERDRAFT:
                requestOverdraft(pin);
                break;
            case OVERDRAFT_DEACTIVATE:
                deactivateOverdraft(pin);
                break;
            case CREATE_SCHEDULED_TRANSFER:
            case CREATE_STANDING_ORDER:
                createStandingOrder(pin);
                break;
            case DELETE_SCHEDULED_TRANSFER:
            case DELETE_STANDING_ORDER:
                deleteStandingOrder(pin);
                break;
            case UPDATE_STANDING_ORDER:
                updateStandingOrder(pin);
                break;
            case UPDATE_SCHEDULED_TRANSFER:
                updateScheduledTransfer(pin);
                break;
            case UPDATE_CUSTOMER_DETAILS:
                updateCustomerDetails(pin);
                break;
            case CARD_GEOBLOCKING:
                updateGeoblocking(pin, this.params.getGeoblocking());
                break;
        }
    }

    /**
     * Removes every pending callback and message on the handler, including the timeout runnable.
     * Before the first scheduleTimeout there is no handler, and this does nothing.
     */
    public void cancelTimeout() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Empties the PIN boxes without resetting them; the offline path in setupListeners also calls
     * resetPins.
     */
    public void clearPinInput() {
        views.pinInput.clearPins();
    }

    /**
     * Supplies the intent filter from the registry instance, to be used together with the receiver
     * from registerReceiver.
     */
    public IntentFilter getReceiverFilter() {
        return ((BroadcastRegistry) BroadcastRegistry.getInstance(NativeBridge.lookupString(13486)))
                .createIntentFilter();
    }
}
