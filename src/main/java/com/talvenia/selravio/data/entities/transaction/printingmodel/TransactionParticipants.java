/*
 * Holds sender and recipient details for printing and has only getters. Its package-private
 * constructor is called from TransactionDetailsModel.setParticipants.
 */
package com.talvenia.selravio.data.entities.transaction.printingmodel;

import unnamed.TextFormatUtils;

public class TransactionParticipants {

    private String sendersName, sendersIBAN, sendersBIC, recipientsName, recipientsIBAN;

    TransactionParticipants(String sendersName, String sendersIBAN, String sendersBIC, String recipientsName, String recipientsIBAN) {
        this.sendersName = sendersName;
        // Both IBANs are stored as the result of TextFormatUtils.getLastChars with 4, so the IBAN
        // getters return that result rather than the input value. The names and the BIC are stored
        // unchanged.
        this.sendersIBAN = TextFormatUtils.getLastChars(sendersIBAN, 4);
        this.sendersBIC = sendersBIC;
        this.recipientsName = recipientsName;
        this.recipientsIBAN = TextFormatUtils.getLastChars(recipientsIBAN, 4);
    }

    public String getRecipientsIBAN() {
        return recipientsIBAN;
    }

    public String getRecipientsName() {
        return recipientsName;
    }

    public String getSendersBIC() {
        return sendersBIC;
    }

    public String getSendersIBAN() {
        return sendersIBAN;
    }

    public String getSendersName() {
        return sendersName;
    }
}
