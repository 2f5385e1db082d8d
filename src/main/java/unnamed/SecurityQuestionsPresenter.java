/*
 * Runs a setup screen where the user enters a PIN and the answer to a security question. The
 * constructor wires the PIN keyboard, fields and confirm button, starts loading the question list,
 * and shows an exit dialog when the launching intent sets a flag. Confirming sends the answer for
 * the selected question. On success it starts a debit card order, using the PIN as the transaction
 * tag and the activity as the result callback, and at the same time starts the customer
 * controller's migration call. The migration's outcome decides the next screen: congratulations,
 * or logout with an account-broken dialog.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.view.View;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.controllers.AccountController;
import com.talvenia.selravio.controllers.CreditCardController;
import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.controllers.services.registration.QuestionsListener;
import com.talvenia.selravio.data.models.customer.Account;
import com.talvenia.selravio.data.models.customer.Customer;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.customviews.edittext.EditTextO2;
import com.talvenia.selravio.views.login.LoginActivity;
import com.talvenia.selravio.views.o2security.SecurityDialog;
import com.talvenia.selravio.views.registration.Registration03Activity;
import com.talvenia.selravio.views.videoident.CongratulationActivity;

import de.briritra.tracker.param.NMAppProcess;

import java.util.ArrayList;

import app.strings.NativeBridge;

public class SecurityQuestionsPresenter implements DialogInterface.OnCancelListener {
    private AccountController accountController = null;
    private CustomerController customerController;
    /**
     * Stays null until the question list arrives, and submitAnswers returns early while it is
     * null.
     */
    private ArrayList<String> questions = null;
    private KeyboardController keyboardController;
    /**
     * Filled by setFormattedQuestions with the localized question texts, or by setAnswers.
     */
    private ArrayList<String> answers = null;
    private CreditCardController cardController;
    private CustomAlertDialog exitDialog;
    /**
     * Replaced by the entered PIN when startCardCreation runs.
     */
    private String transactionTag = NativeBridge.lookupString(16405);
    /**
     * Receives the card order result, and also any account fetch error raised in
     * startCardCreation.
     */
    private ApiCallbacks.ResultCallback resultCallback = null;
    private Context context = null;
    /**
     * Starts at 0, the first question, until setSelectedIndex changes it.
     */
    private int selectedIndex = 0;

    private SelravioActivity activity = null;
    private ActivityRegistration03Binding binding;




    public SecurityQuestionsPresenter(final SelravioActivity activity, ActivityRegistration03Binding binding) {
        this.context = activity;
        this.activity = activity;
        this.binding = binding;
        accountController = new AccountController();

        // setupViews also creates customerController through loadQuestions, which submitAnswers
        // later relies on.
        setupViews();
        if(hasExtras(activity)){
            // The exit dialog appears only when the intent has non-empty extras and this flag is
            // true.
            if(activity.getIntent().getBooleanExtra(NativeBridge.lookupString(16406), false)){
                showExitDialog();
            }
        }
    }


    private boolean hasExtras(SelravioActivity activity) {
        return activity.getIntent()!=null && activity.getIntent().getExtras() != null && !activity.getIntent().getExtras().isEmpty();
    }

    private void setFormattedQuestions(ArrayList<String> questions) {
        answers = LocaleFormatter.localizeAll(questions, MyApplication.getAppContext());
    }


    private void setupViews(){
        setupIndicator();
        binding.confirmPinButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Analytics.track(activity, NativeBridge.lookupString(17354));

                        new TrackingHelper();
                        TrackingHelper.trackCustomerFromProfile();
                        new TrackingHelper();
                        TrackingHelper.trackAction(activity.getApplicationContext(),
                                NativeBridge.lookupString(17355), NMAppProcess.Process1, NativeBridge.lookupString(17356), NativeBridge.lookupString(17357), 5, false);

                        submitAnswers();
                    }
                }
        );

        accountController.fetchAccounts(new ApiCallbacks.ResultCallback() {
            @Override
            public void onRetrievedObject(Object object) {
                handleAccount((Account) object);
            }

            @Override
            public void onError(SelravioException exception) {

            }

            public void handleAccount(Account account) {

            }
        });

        // The question list arrives asynchronously, so questions stays null until
        // onSuccessQuestions runs. submitAnswers does nothing until it has been set.
        loadQuestions(new QuestionsListener() {
            @Override
            public void onSuccesSet() {
            }

            @Override
            public void onSuccess() {
            }

            @Override
            public void onSuccessQuestions(ArrayList<String> questions) {
                setQuestions(questions);
                // Passes the field that setQuestions has just set, so answers holds the localized
                // copy of the same list.
                setFormattedQuestions(SecurityQuestionsPresenter.this.questions);
            }

            @Override
            public void onSuccesCurrent(String answer) {
            }

            @Override
            public void onError(SelravioException exception) {
                activity.onError(exception);
            }

        });

        binding.secondPinInput.setListener(new EditTextO2.EditTextListener() {
            @Override
            public void onTextUpdated(EditTextO2 v, Editable s, int type) {
                // onTextUpdated only shows the valid or invalid state, while onTextChange
                // refreshes the confirm button.
                if(InputValidator.matchesInput(v.getText())){
                    binding.secondPinInput.showValidation(true);
                } else {
                    binding.secondPinInput.setInfoboxText(R.string.pin_repeat_info);
                    binding.secondPinInput.showValidation(false);
                }
            }

            @Override
            public void onTextChange(EditTextO2 v, CharSequence s, int start, int before, int count) {
                updateSubmitEnabled();
            }

            @Override
            public void onFocusChanged(EditTextO2 v, boolean hasFocus) {
                if(!hasFocus){
                    Analytics.track(activity, NativeBridge.lookupString(17415));
                }
            }
        });

        binding.firstPinInput.setCompleteListener(new PayPinDialogs.ConfirmCallback() {
            @Override
            public void onConfirm() {
                Analytics.track(activity, NativeBridge.lookupString(17453));
                updateSubmitEnabled();
            }
        });

        // Runs once at setup so the button starts in the state that matches the current field
        // contents.
        updateSubmitEnabled();
    }

    private void setupIndicator() {
        keyboardController =
                activity.createSecurityKeyboard(
                        binding.securityKeyboard,
                        R.xml.view_number_pad_sequrity);

        // The same keyboard controller checks PIN input and is queried by onBackPressed.
        binding.firstPinInput.setValidationListener(keyboardController);
    }


    /**
     * All three must hold: the PIN has been entered, the input matches the input pattern, and the
     * message text is not empty.
     */
    private boolean isFormComplete() {
        // The PIN counts as entered once getPin() is as long as the getPins() array. With an array
        // of 4, a 3-character PIN keeps this false.
        return binding.firstPinInput.getPin().length() == binding.firstPinInput.getPins().length &&
                InputValidator.matchesInput(binding.secondPinInput.getText()) &&
                binding.secondPinErrorText.getText().length() > 0;
    }
    private void submitAnswers() {
        if (questions == null) {
            return;
        }
        // Progress is hidden by the error callback or by either migration callback.
        activity.showProgress();
        QuestionsListener listener = new QuestionsListener() {
            @Override
            public void onSuccesSet() {
                // The activity is cast to Registration03Activity to act as the card order
                // callback, so this screen must be that activity or the cast throws
                // ClassCastException.
                startCardCreation(
                        (Registration03Activity) activity, context, binding.firstPinInput.getPin());
                CustomerController c = new CustomerController(activity);

                // The migration starts right after the card order is sent, without waiting for the
                // card result.
                c.migrateBancos(new AccountCallback() {
                    @Override
                    public void onError(SelravioException e) {
                        activity.hideProgress();
                        new LogoutHandler().
                                logoutWithDialog(
                                        SecurityDialog.DialogType.ACCOUNT_BROKEN);

                    }

                    @Override
                    public void onSuccess() {
                        activity.hideProgress();
                        AccountController ac = new AccountController();
                        // The event is tracked with the id from a new AccountController's current
                        // account.
                        Analytics.trackWithId(activity, NativeBridge.lookupString(1033), ac.getAccount().getId());
                        Intent in =new Intent(context, CongratulationActivity.class);
                        context.startActivity(in);
                        activity.finish();

                    }
                });
            }

            @Override
            public void onSuccess() {
            }

            @Override
            public void onSuccessQuestions(ArrayList<String> questions) {
            }

            @Override
            public void onSuccesCurrent(String answer) {
            }

            @Override
            public void onError(SelravioException exception) {
                activity.hideProgress();
                activity.onError(exception);
            }
        };

        // selectedIndex comes from the question picker and must be within the loaded question list,
        // otherwise get throws.
        String query = questions.get(selectedIndex);
        // Sends the selected question's text along with secondPinInput's text as its answer.
        customerController.setSecurityQuestionAnswers(
                listener, query, binding.secondPinInput.getText());

    }

    private void showExitDialog() {
        // The presenter is passed as the cancel listener, so cancelling the dialog dismisses it
        // through onCancel.
        exitDialog = new CustomAlertDialog(this.activity, true, this);
        exitDialog.setTitleResId(R.string.sq_exit_title);
        exitDialog.setMessageResId(R.string.sq_exit);
        exitDialog.setSecondButton(R.string.btn_continue, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitDialog.dismiss();
            }
        });
        exitDialog.show();
    }

    public void updateSubmitEnabled() {
        if (isFormComplete()) {
            binding.confirmPinButton.setEnabled(true);
        } else {
            binding.confirmPinButton.setEnabled(false);
        }
    }

    /**
     * The index is stored without a bounds check; submitAnswers is where an out-of-range value
     * fails.
     */
    public void setSelectedIndex(int index){
        selectedIndex = index;
        updateSubmitEnabled();
    }

    public void loadQuestions(QuestionsListener listener) {
        // Creates the controller that submitAnswers later uses to send the answer.
        customerController = new CustomerController(context);
        customerController.requestSecurityQuestion(listener);
    }

    public void setQuestions(ArrayList<String> questions) {
        this.questions = questions;
    }

    public void startCardCreation(ApiCallbacks.ResultCallback callback, Context context, String transactionTag) {
        // Overwrites the presenter's context, tag and callback, which the account callback below
        // reads.
        this.context = context;
        this.transactionTag = transactionTag;
        this.resultCallback = callback;
        customerController = new CustomerController(this.context);
        accountController.fetchAccounts(new ApiCallbacks.ResultCallback() {
            @Override
            public void onRetrievedObject(Object object) {
                handleAccount((Account) object);
            }

            public void handleAccount(Account account) {
                // Uses the first customer of the account, so an account with no customers makes
                // get(0) throw.
                Customer cust = account.getCustomers().get(0);
                String customerId = cust.getId();

                cardController = new CreditCardController();
                cardController.orderBonusDebitCard(
                        SecurityQuestionsPresenter.this.transactionTag,
                        customerId,
                        SecurityQuestionsPresenter.this.resultCallback);
            }

            @Override
            public void onError(SelravioException exception) {
                // An account fetch error is passed to the same callback that would have received
                // the card result.
                SecurityQuestionsPresenter.this.resultCallback.onError(exception);
            }
        });
    }





    public void onBackPressed() {
        // Back closes the shown keyboard first; only when no keyboard is showing does it leave for
        // login.
        if (keyboardController != null && keyboardController.isShown()) {
            keyboardController.hide();
        } else {
            openLogin();
        }
    }

    public void setAnswers(ArrayList<String> answer) {
        this.answers = answer;
    }


    public void openLogin() {
        Intent intent = new Intent(activity, LoginActivity.class);
        // CLEAR_TOP with NEW_TASK, plus finish, keeps the back button from returning to this
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    public ArrayList<String> getAnswers() {
        return answers;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
    }


}
