/*
 * Connects a security-question activity to its keyboard binding and a customer controller.
 * bindListeners routes the footer buttons to the activity. fetchQuestion shows progress and asks
 * the controller by the user's telephone, and the reply arrives through onSuccesCurrent or
 * onError, both of which hide progress. saveAnswer puts the typed answer on the shared User and
 * hands it to openResetPassword.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.style.ClickableSpan;
import android.view.View;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.controllers.services.registration.QuestionsListener;
import com.talvenia.selravio.data.models.customer.User;
import com.talvenia.selravio.views.login.SecurityQuestionActivity;

import java.util.ArrayList;

import app.strings.NativeBridge;

/**
 * Presenter for the security question step: loads the question by phone and passes the answer on.
 */
public class SecurityQuestionStepPresenter implements DialogInterface.OnCancelListener, QuestionsListener, KeyEventListener {

    private SecurityQuestionActivity activity;
    private KeyboardBinding binding;
    private CustomerController controller;
    /**
     * Shared with the activity: the fetched question and the typed answer are written onto this
     * same User before it is passed to openResetPassword.
     */
    private User user;

    public SecurityQuestionStepPresenter(SecurityQuestionActivity activity, KeyboardBinding binding, User user) {

        this.activity = activity;
        this.binding = binding;
        this.user = user;

        setupView();
    }

    private void setupView() {

        controller = new CustomerController(activity);

        binding.footer.titleText.setText(R.string.security_question_footer_title);
        binding.footer.subtitleText.setVisibility(View.GONE);

        // applyLinkSpanByText is given the contact_support resource, and a click on the span shows
        // the activity's default customer error.
        final String linkText = activity.getString(R.string.card_security_question_forgot) + NativeBridge.getString(15682) + activity.getString(R.string.contact_support);

        TextSpanUtils.applyLinkSpanByText(activity, binding.footer.footerText, linkText, R.string.contact_support, new ClickableSpan() {

            @Override
            public void onClick(View textView) {
                activity.showDefaultCustomerError();
            }
        });
    }

    public void bindListeners() {

        // Both footer buttons share the activity as their click listener, so the activity must
        // tell them apart by view.
        binding.footer.negativeButton.setOnClickListener(activity);
        binding.footer.positiveButton.setOnClickListener(activity);
    }

    /**
     * Any key that reaches here saves the answer; false lets the event go on.
     */
    @Override
    public boolean onKey(View v, int keyCode) {
        saveAnswer();
        return false;
    }

    public void fetchQuestion() {

        activity.showProgress();
        // A new controller is made for each fetch, replacing the one made in setupView.
        controller = new CustomerController(activity);
        // The reply comes back through this presenter's QuestionsListener methods, and only
        // onSuccesCurrent and onError act on it.
        controller.requestSecurityQuestionByPhone(this, user.getTelephone());
    }

    public void saveAnswer() {

        // The answer is compared exactly as typed, without trimming, so leading or trailing spaces
        // are kept.
        String answer = binding.footer.editText.getText();

        // Empty or placeholder answers are ignored and the screen stays open.
        if(!answer.equals(NativeBridge.getString(15683))) {
            user.setSecurityAnswer(answer);

            // Moves on without checking the answer here; it is sent later with the reset request.
            activity.openResetPassword(user);
        }
    }

    public void showCancelDialog() {

        // This presenter is passed as the cancel listener, so cancelling the dialog reaches
        // onCancel and finishes the activity.
        final CustomAlertDialog dialog = new CustomAlertDialog(activity, false, this);
        dialog.setTitleResId(R.string.security_question_dialog_title);
        dialog.setMessageResId(R.string.security_question_dialog_message);
        dialog.setSecondButton(R.string.dialog_button_cancel, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The cancel button does not dismiss the dialog; it only shows the default
                // customer error.
                activity.showDefaultCustomerError();
            }
        });
        dialog.setFirstButton(R.string.security_dialog_later, new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();
                // Dismiss comes before finish, so the dialog is not left attached to a finishing
                // activity.
                activity.finish();
            }
        });
        dialog.show();
    }

    @Override
    public void onCancel(DialogInterface dialog) {

        dialog.dismiss();
        activity.finish();
    }

    /**
     * Empty: this step needs only the current-question reply.
     */
    @Override
    public void onSuccessQuestions(ArrayList<String> questions) {

    }

    @Override
    public void onSuccesCurrent(String question) {

        activity.hideProgress();
        // The raw question is kept for the reset request; only the text shown is localized.
        user.setSecurityQuestion(question);

        binding.footer.messageText.setText(LocaleFormatter.getLocalizedString(question, MyApplication.getAppContext()));
    }

    @Override
    public void onSuccesSet() {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(SelravioException exception) {

        // Progress is hidden before the error is shown, so it never stays up after a failed fetch.
        activity.hideProgress();
        activity.onError(exception);
    }
}
