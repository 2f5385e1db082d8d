package com.talvenia.selravio.data.models.card;

/**
 * Plain data holder whose field names match the JSON keys directly, since there are no
 * serialization annotations; renaming a field changes the key it binds to.
 */
public class ResultCreditCardPan {

    /**
     * Kept as a String while id is an Integer, so the two identifiers are not interchangeable
     * without conversion.
     */
    private String account_id;
    private Integer id;
    private String pan;

    /**
     * To access value for public property account_id
     *
     * @return
     */
    public String getAccount_id() {
        return account_id;
    }

    /**
     * To access value for public property id
     *
     * @return
     */
    public Integer getId() {
        return id;
    }

    /**
     * To access value for public property pan
     *
     * @return
     */
    public String getPan() {
        return pan;
    }

    /**
     * To set value to public property account_id
     *
     * @param account_id
     */
    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    /**
     * To set value to public property id
     *
     * @param id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * To set value to public property pan
     *
     * @param pan
     */
    public void setPan(String pan) {
        this.pan = pan;
    }
}
