/*
 * Card pre-authorization details: merchant and card fields plus a network code and a POS code, all
 * kept as strings. The class overrides getCcSequence to return cc_sequence. getType reports
 * SEPA_CREDIT_TRANSFER_DETAILS, so by its Type tag it cannot be told apart from
 * SepaCreditTransferDetails.
 */
package com.talvenia.selravio.data.models.transactiontype;

public class PreauthCreditCardDetails extends TransactionType {

    /**
     * Four fields are public and four are private. The public ones can be written directly, so
     * their setters are not the only way those values change.
     */
    public String cc_category;
    public String financial_network_code;
    public String cc_sequence;
    public String pos_code;
    private String cc_merchant_name;
    private String cc_merchant_category;
    private String cc_type;
    private String receiver;

    public PreauthCreditCardDetails() {
    }

    /**
     * Sets only the merchant name; the other fields stay null.
     */
    public PreauthCreditCardDetails(String cc_merchant_name) {
        this.cc_merchant_name = cc_merchant_name;
    }

    /**
     * Replaces the base class's null with cc_sequence. Generic code calling getCcSequence
     * therefore sees whatever setCc_sequence or a direct write to the public field stored.
     */
    @Override
    public String getCcSequence() {
        return cc_sequence;
    }

    public String getCc_category() {
        return cc_category;
    }

    public String getCc_merchant_category() {
        return cc_merchant_category;
    }

    public String getCc_merchant_name() {
        return cc_merchant_name;
    }

    public String getCc_type() {
        return cc_type;
    }

    public String getFinancial_network_code() {
        return financial_network_code;
    }

    public String getPos_code() {
        return pos_code;
    }

    public String getReceiver() {
        return receiver;
    }

    @Override
    public Type getType() {
        return Type.SEPA_CREDIT_TRANSFER_DETAILS;
    }

    public void setCc_category(String cc_category) {
        this.cc_category = cc_category;
    }

    public void setCc_merchant_category(String cc_merchant_category) {
        this.cc_merchant_category = cc_merchant_category;
    }

    public void setCc_merchant_name(String cc_merchant_name) {
        this.cc_merchant_name = cc_merchant_name;
    }

    public void setCc_sequence(String cc_sequence) {
        this.cc_sequence = cc_sequence;
    }

    public void setCc_type(String cc_type) {
        this.cc_type = cc_type;
    }

    public void setFinancial_network_code(String financial_network_code) {
        this.financial_network_code = financial_network_code;
    }

    public void setPos_code(String pos_code) {
        this.pos_code = pos_code;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

}
