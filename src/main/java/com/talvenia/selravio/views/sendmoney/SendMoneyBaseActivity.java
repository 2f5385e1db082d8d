package com.talvenia.selravio.views.sendmoney;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.ActionBar;

import com.talvenia.selravio.R;
import com.talvenia.selravio.data.entities.contact.ContactsModel;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.sendmoney.p2p.P2P01ContactsActivity;

import java.util.UUID;

import unnamed.BasePresenter;
import unnamed.CardActionViewModel;

/**
 * Base of the send-money screens (P2P contacts, recipient, amount, resume). No file of the first commit
 * holds it; written from its callers: the flow's entry resets, its first step, the external uid of a
 * transfer, the recipient shown under the title, and the error messages of the transfer's business errors.
 */
public class SendMoneyBaseActivity<VM extends BasePresenter> extends SelravioActivity<VM> {

    /** A fresh id for each transfer sent, so that the server can tell a repeat from a new one. */
    public static String createExternalUid() {
        return UUID.randomUUID().toString();
    }

    /** Back to the first step of the send-money flow, the contacts screen that the menu opens. */
    public static void openStepScreen(Activity activity) {
        activity.startActivity(new Intent(activity, P2P01ContactsActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    /**
     * Entry points of the flow call one of these before a new transfer starts. The screens hand the
     * transfer on in their intents and keep nothing static, so there is nothing left over to clear.
     */
    public static void reset() {
    }

    public static void resetSendMoneyFlow() {
        reset();
    }

    public static void clearTransferState() {
        reset();
    }

    public static void clearSendMoneyResponses() {
        reset();
    }

    /** Shows the recipient of the transfer under the screen's title. */
    public void showContact(ContactsModel contact) {
        showContactName(contact == null ? null : contact.getName());
    }

    public void showContactInfo(ContactsModel contact) {
        showContact(contact);
    }

    public void showContactName(String name) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setSubtitle(name);
        }
    }

    /** A later step refused the transfer (result code 6): the user hears it and the step closes. */
    public static void handleTransferError(Activity activity) {
        CardActionViewModel.showMessageAndFinish(activity, R.string.generic_error_message);
    }

    public static void showFirstRunNotWorkingDayError(Activity activity) {
        CardActionViewModel.showMessageAndFinish(activity, R.string.error_first_run_not_working_day);
    }

    public static void showUltimateRunInvalidError(Activity activity) {
        CardActionViewModel.showMessageAndFinish(activity, R.string.error_ultimate_run_invalid);
    }

    public static void showRemoteIbanInvalidError(Activity activity) {
        CardActionViewModel.showMessageAndFinish(activity, R.string.error_remote_iban_invalid);
    }

    public static void showFirstRunInvalidError(Activity activity) {
        CardActionViewModel.showMessageAndFinish(activity, R.string.error_first_run_invalid);
    }

    public static void showSubjectBlankError(Activity activity) {
        CardActionViewModel.showMessageAndFinish(activity, R.string.error_subject_blank);
    }

    /** Called at the end of a step's onCreate, once its content and toolbar are set; the base adds nothing. */
    protected void setupBaseView() {
    }

    /** The PIN step sent the transfer (its result 2): the outcome goes back to the step before, and this one closes. */
    protected void onTransferCompleted() {
        setResult(2);
        finish();
    }

    /** The PIN step aborted the transfer (its result 14): the outcome goes back to the step before, and this one closes. */
    protected void onTransferAborted() {
        setResult(14);
        finish();
    }
}
