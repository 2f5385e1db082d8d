/*
 * Bonus transaction details made of five affiliate strings with plain getters and setters. getType
 * always answers BONUS, so code holding only a TransactionType can tell this subclass apart by its
 * tag. Each getter and setter name repeats its field name exactly, underscores included.
 */
package com.talvenia.selravio.data.models.transactiontype;

public class Bonus extends com.talvenia.selravio.data.models.transactiontype.TransactionType {

    /**
     * The fields are private and carry no serialization annotations, so any mapping to external
     * keys goes by these exact snake_case names.
     */
    private String affiliate_id;
    private String affiliate_name;
    private String affiliate_transaction_type_category;
    private String affiliate_transaction_type_id;
    private String affiliate_transaction_type_name;

    public String getAffiliate_id() {
        return affiliate_id;
    }

    public String getAffiliate_name() {
        return affiliate_name;
    }

    public String getAffiliate_transaction_type_category() {
        return affiliate_transaction_type_category;
    }

    public String getAffiliate_transaction_type_id() {
        return affiliate_transaction_type_id;
    }

    public String getAffiliate_transaction_type_name() {
        return affiliate_transaction_type_name;
    }

    /**
     * The tag is fixed and does not depend on any field. getType is the only override here, so
     * getCcSequence falls back to the base class and returns null.
     */
    @Override
    public com.talvenia.selravio.data.models.transactiontype.TransactionType.Type getType() {
        return com.talvenia.selravio.data.models.transactiontype.TransactionType.Type.BONUS;
    }

    public void setAffiliate_id(String affiliate_id) {
        this.affiliate_id = affiliate_id;
    }

    public void setAffiliate_name(String affiliate_name) {
        this.affiliate_name = affiliate_name;
    }

    public void setAffiliate_transaction_type_category(
            String affiliate_transaction_type_category) {
        this.affiliate_transaction_type_category = affiliate_transaction_type_category;
    }

    public void setAffiliate_transaction_type_id(String affiliate_transaction_type_id) {
        this.affiliate_transaction_type_id = affiliate_transaction_type_id;
    }

    public void setAffiliate_transaction_type_name(String affiliate_transaction_type_name) {
        this.affiliate_transaction_type_name = affiliate_transaction_type_name;
    }
}
