/*
 * Starts a new transfer pre-filled from the shown transaction. On click it pulls the
 * TransactionDetails from OnExecuteAction and clears earlier send-money responses. Then, for each
 * recipient part, it picks a nickname, phone (P2P) or IBAN transfer. Each branch fills a transfer
 * model with the amount from mappingAmount and hands it to the matching TransactionNavigator
 * method, which opens the next screen.
 */
package com.talvenia.selravio.data.entities.transactiondetails.detailspart.action;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.talvenia.selravio.data.entities.contact.ContactsModel;
import com.talvenia.selravio.data.entities.transactiondetails.TransactionDetails;
import com.talvenia.selravio.data.entities.transactiondetails.detailspart.TransactionDetailPart;
import com.talvenia.selravio.data.entities.transactiondetails.detailspart.TransactionDetailsPartRecipient;
import com.talvenia.selravio.data.entities.transfer.PostInternalTransfer;
import com.talvenia.selravio.data.entities.transfer.PostSepaCreditTransfer;
import com.talvenia.selravio.views.sendmoney.SendMoneyBaseActivity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;

import unnamed.ContactManager;
import unnamed.DebugLog;
import unnamed.InputValidator;
import unnamed.TextFormatUtils;

public class TransactionDetailsPartActionPayment extends TransactionDetailsPartAction {


    public TransactionDetailsPartActionPayment(String title) {
        super(title);
    }

    /**
     * Turns the header amount text into a non-negative whole number of hundredths. The text is
     * parsed with ',' as the decimal separator, scaled by 100, rounded with Math.rint and made
     * absolute. Example: "-12,34" parses to -12.34, scales to -1234 and returns 1234. A
     * ParseException is logged and yields 0.
     */
    private int mappingAmount(TransactionDetails data) {
        float amount;
        try {
            DecimalFormat decimalFormat = new DecimalFormat();
            DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
            decimalFormatSymbols.setDecimalSeparator(',');
            decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
            amount = decimalFormat.parse(data.getHeader().getAmount()).floatValue();
            amount *= 100.0f;
            amount = (int) Math.rint(amount);
        } catch (ParseException e) {
            DebugLog.error(getClass().getSimpleName(), e.getMessage());
            return 0;
        }
        return Math.abs((int) amount);
    }

    /**
     * Builds a SEPA credit transfer from the recipient's IBAN, name and subject plus the mapped
     * amount; the BIC field is never set here.
     */
    private void sendMoneyByIBAN(Context context, TransactionDetails data, TransactionDetailsPartRecipient recipientData) {
        //create SEPA payment model
        PostSepaCreditTransfer transfer = new PostSepaCreditTransfer();

        //remote account information, could have no BIC/Bank name
        transfer.setRemote_iban(recipientData.getIban());
        transfer.setRemote_name(recipientData.getName());

        //set other parameters
        transfer.amount = mappingAmount(data);
        transfer.subject = recipientData.getSubject();

        flow.openSepaTransferReceiver(context, transfer);
    }

    /**
     * Prefers the remote nickname from the detail model and falls back to the recipient text. The
     * chosen value fills nick_name, recipient_name, receiver and the contact name alike.
     */
    private void sendMoneyByNickName(Context context, TransactionDetails data, TransactionDetailsPartRecipient recipientData) {
        String nickname;
        if (data.getDetailModel() != null && data.getDetailModel().getRemote_nick() != null) {
            nickname = data.getDetailModel().getRemote_nick();
        } else {
            nickname = recipientData.getRecipient();
        }

        PostInternalTransfer transfer = new PostInternalTransfer();
        transfer.setNick_name(nickname);
        transfer.setRecipient_name(nickname);
        transfer.setReceiver(nickname);
        transfer.amount = mappingAmount(data);
        ContactsModel contactsModel = new ContactsModel();
        contactsModel.setName(nickname);
        flow.openNickNameRecipient(context, contactsModel, transfer);
    }

    /**
     * Builds a P2P transfer to a phone number with amount and subject, plus a contact that carries
     * the recipient's name and, when one is found, an image.
     */
    private void sendMoneyByPhoneInfo(Context context, TransactionDetails data, TransactionDetailsPartRecipient recipientData) {
        PostInternalTransfer transfer = new PostInternalTransfer();

        // reduce the recipient to a bare number before using it as receiver
        String number = InputValidator.stripSalutation(TextFormatUtils.cleanRecipient(recipientData.getRecipient()));

        // A number matching the phone number pattern gets the "+49" prefix. Example: "01701234567" becomes
        // "+4901701234567".
        if (InputValidator.matchesPhoneNumber(number)) {
            number = "+49" + number;
        }

        // The cleaned number, possibly with the prefix, becomes the receiver, while the contact
        // keeps the recipient's display name.
        transfer.setReceiver(number);
        transfer.amount = mappingAmount(data);
        transfer.subject = recipientData.getSubject();

        ContactsModel contactsModel = new ContactsModel();
        contactsModel.setName(recipientData.getName());

        ContactManager contactManager = new ContactManager();

        // The contact image is derived from the unstripped recipient and is set only when
        // the lookup gives a non-null result.
        String imagePath = contactManager.findImageForPhone(recipientData.getRecipient());
        if (imagePath != null)
            contactsModel.setImage(Uri.parse(imagePath));

        flow.openP2PRecipient(context, contactsModel, transfer);

    }

    @Override
    public View getView(Context context) {
        return getActionWithSecondaryButtonView(context);
    }

    @Override
    public void onClick(View view) {
        // Nothing happens until an OnExecuteAction is set, because the transaction data comes only
        // from it.
        if (onExecuteAction != null) {
            Context c = view.getContext();

            TransactionDetails data = onExecuteAction.getData();
            // Responses from an earlier send are cleared before any new flow is opened.
            SendMoneyBaseActivity.clearSendMoneyResponses();

            // Each recipient part opens its own flow; a transaction without one opens nothing.
            for (TransactionDetailPart part : data.getParts()) {
                if (part instanceof TransactionDetailsPartRecipient) {
                    TransactionDetailsPartRecipient recipientData = (TransactionDetailsPartRecipient) part;
                    // Nickname is checked first, so a part that would also count as P2P still
                    // takes the nickname route; any other part falls back to IBAN.
                    if (recipientData.isANicknameTransfer(data.getDetailModel()))
                        sendMoneyByNickName(c, data, recipientData);
                    else if (recipientData.isP2PTransfer())
                        sendMoneyByPhoneInfo(c, data, recipientData);
                    else
                        sendMoneyByIBAN(c, data, recipientData);
                }
            }
        }
    }
}
