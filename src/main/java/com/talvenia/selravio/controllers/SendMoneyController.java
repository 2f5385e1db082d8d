/*
 * Prepares money transfers and hands them to repositories. Both send methods put a default subject
 * in place of a missing one, shorten long subjects, send the secret as a "pin" header and pass the
 * transfer as the only request parameter. For an internal transfer, a receiver that parses as a
 * global phone number is first rewritten into normalized form. When the static dailyLimitEnabled
 * flag is on, a SEPA transfer's callback is wrapped so that a successful send is recorded in the
 * locally stored daily limit before the caller is told. The static defaultSubject is reloaded from
 * a string resource each time a controller is built while an app context exists.
 */
package com.talvenia.selravio.controllers;

import android.content.Context;
import android.telephony.PhoneNumberUtils;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.R;
import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.data.entities.limits.LocalTransactionDailyLimit;
import com.talvenia.selravio.data.entities.transfer.PostInternalTransfer;
import com.talvenia.selravio.data.entities.transfer.PostSepaCreditTransfer;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import unnamed.CachedRepository;
import unnamed.ApiCallbacks.ResultCallback;
import unnamed.CheckIbanCommand;
import unnamed.PostInternalTransferCommand;
import unnamed.PostSepaCreditTransferCommand;
import unnamed.Repository;
import unnamed.TextFormatUtils;
import unnamed.SubscriberNumberStore;
import unnamed.TransactionLimitStore;

public class SendMoneyController {

    /**
     * Static, so all instances share it; each constructor call that finds an app context
     * overwrites it with the localized resource, so the literal here is used only before that.
     */
    private static String defaultSubject = "default_payment_subject";
    /**
     * Read on every sendSepaTransfer call; while false, SEPA sends never touch the stored daily
     * limit.
     */
    public static boolean dailyLimitEnabled = false;
    private SubscriberNumberStore transferHelper;
    private TransactionLimitStore dailyLimitStore;
    private String lastSubject = "";
    private Repository<PostSepaCreditTransfer> sepaTransferService = new CachedRepository<>();
    private Repository<PostInternalTransfer> internalTransferService = new CachedRepository<>();
    private final AccountController accountController = new AccountController();

    public SendMoneyController() {
        transferHelper = new SubscriberNumberStore();
        dailyLimitStore = new TransactionLimitStore();
        Context context = MyApplication.getAppContext();
        if (context != null) {
            loadDefaultSubject(context);
        }
    }

    /**
     * Only the success path changes the limit: it loads the stored limit, books the transfer
     * amount at the current time, saves it and only then forwards the result, so the caller
     * already sees the updated limit. Errors are passed straight on, so a failed send never counts
     * against the limit.
     */
    private ResultCallback<PostSepaCreditTransfer> wrapWithLimitTracking(final PostSepaCreditTransfer transfer, final ResultCallback<PostSepaCreditTransfer> callback) {
        return new ResultCallback<PostSepaCreditTransfer>() {
            @Override
            public void onRetrievedObject(PostSepaCreditTransfer object) {
                LocalTransactionDailyLimit dailyLimit = dailyLimitStore.getDailyLimit();
                dailyLimit.confirmPayment(transfer.getAmount(), new Date());
                dailyLimitStore.saveDailyLimit(dailyLimit);
                callback.onRetrievedObject(object);
            }

            @Override
            public void onError(SelravioException e) {
                callback.onError(e);
            }

        };
    }

    private void loadDefaultSubject(Context context) {
        // default payment subject string resource
        defaultSubject = context.getString(R.string.sepa_default_subject);
    }

    /**
     * A null or empty subject becomes defaultSubject; any other subject, even one made only of
     * spaces, goes through truncateSubject.
     */
    public String normalizeSubject(final String subject) {
        if (subject == null || subject.isEmpty()) {
            return defaultSubject;
        }
        return truncateSubject(subject);
    }

    public void sendInternalTransfer(PostInternalTransfer transfer, String secret, ResultCallback<PostInternalTransfer> callback) {

        PaymentType paymentType = PaymentType.P2P;
        // The subject is written back into the caller's transfer object, so that object is
        // changed.
        transfer.subject = normalizeSubject(transfer.subject);
        List<Object> params = new ArrayList<Object>();
        // the receiver may be given as a phone number
        String receiverMsisdn = transfer.receiver;
        // A receiver that does not match the global phone number form, or is null, is sent exactly
        // as given.
        if (receiverMsisdn != null && PhoneNumberUtils.isGlobalPhoneNumber(receiverMsisdn)) {
            transfer.receiver = TextFormatUtils.normalizePhoneNumber(receiverMsisdn);
            // The plus sign is added after normalizing, so the value sent is "+" followed by
            // whatever normalizePhoneNumber returns.
            transfer.receiver = "+" + transfer.receiver;
            paymentType = PaymentType.P2P_PHONE;
        }

        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("pin", secret);

        PostInternalTransferCommand command = new PostInternalTransferCommand();
        params.add(transfer);
        // The transfer is the only element of params; the result or error reaches the caller's
        // callback unchanged.
        internalTransferService.fetchWithTask(command, params, headers, callback);
    }

    public void sendSepaTransfer(PostSepaCreditTransfer transfer, String secret, ResultCallback<PostSepaCreditTransfer> callback) {
        transfer.subject = normalizeSubject(transfer.subject);
        List<Object> postParams = new ArrayList<Object>();
        HashMap<String, String> headers = new HashMap<String, String>();

        PostSepaCreditTransferCommand command = new PostSepaCreditTransferCommand();
        // The wrap must be in place before the fetch starts, or a quick success would bypass the
        // limit booking.
        if (dailyLimitEnabled) {
            callback = wrapWithLimitTracking(transfer, callback);
        }

        headers.put("pin", secret);
        postParams.add(transfer);
        sepaTransferService.fetchWithTask(command, postParams, headers, callback);
    }

    public void fetchAccountInfo(String iban, ResultCallback callback) {
        List<Object> getParams = new ArrayList<>();
        getParams.add(iban);
        CheckIbanCommand checkIbanCommand = new CheckIbanCommand();
        // The IBAN check goes through the internal-transfer repository with null headers, so no
        // pin is sent; the callback is a raw type and its result type is not checked.
        internalTransferService.fetchWithTask(checkIbanCommand, getParams, null, callback);
    }

    /**
     * The subject must not be null. Example: a 200-character subject is passed to ellipsize with a
     * limit of 140, while one of exactly 140 characters is returned unchanged.
     */
    public String truncateSubject(final String subject) {
        if (subject.length() > 140) {
            return TextFormatUtils.ellipsize(subject, 140);
        }
        return subject;
    }

    enum PaymentType {
        P2P, P2P_PHONE, SEPA
    }
}
