/*
 * SEPA credit transfer request in which the remote IBAN, BIC and name extend the inherited
 * PostTransfer fields. Further fields hold sender details, the selected contact, remembered amount
 * and subject values, and scheduling strings. canSaveContactOnAddressBook compares the current
 * remote data with the selected contact and the remembered values to decide its boolean result.
 */
package com.talvenia.selravio.data.entities.transfer;

import com.google.gson.annotations.Expose;

public class PostSepaCreditTransfer extends PostTransfer {

    public String remote_iban;

    public String remote_bic;

    public String remote_name;

    /**
     * Annotated so that a Gson instance using the Expose filter neither writes nor reads it; the
     * same holds for each field below that carries this annotation.
     */
    @Expose(serialize = false, deserialize = false)
    private String senderName;

    @Expose(serialize = false, deserialize = false)
    private String senderIban;

    @Expose(serialize = false, deserialize = false)
    private boolean saveContact = false;
    @Expose(serialize = false, deserialize = false)
    private boolean selectedMyAccount = false;
    /**
     * Compared with the inherited amount in canSaveContactOnAddressBook, and set only through
     * setAmountSaved.
     */
    @Expose(serialize = false, deserialize = false)
    private int amountSaved;
    @Expose(serialize = false, deserialize = false)
    private String subjectSaved;
    @Expose(serialize = false, deserialize = false)
    private String selectedContactName;
    @Expose(serialize = false, deserialize = false)
    private String selectedContactIban;
    /**
     * When true, the subject comparison in canSaveContactOnAddressBook is skipped.
     */
    @Expose(serialize = false, deserialize = false)
    private boolean giroPayment = false;

    /**
     * The scheduling values are kept as plain strings with getters and setters; this class neither
     * parses nor checks them.
     */
    @Expose(serialize = false, deserialize = false)
    private String period;
    @Expose(serialize = false, deserialize = false)
    private String firstPayment;
    @Expose(serialize = false, deserialize = false)
    private String lastPayment;
    @Expose(serialize = false, deserialize = false)
    private String endingCondition;
    @Expose(serialize = false, deserialize = false)
    private String maxExecutionsNumber;
    @Expose(serialize = false, deserialize = false)
    private String scheduledDate;

    /**
     * Returns true whenever either selected contact value is null. For the own account it is true
     * only if the remote IBAN differs from the selected one, ignoring case. Otherwise, when amount
     * equals amountSaved and the subjects match (or it is a giro payment, or either subject is
     * null), it is true only if the name or the IBAN differs; any other amount or subject gives
     * true. Example: amount 500, amountSaved 500, subjects "rent" and "RENT", and the same name
     * and IBAN give false, while amount 600 gives true.
     */
    public boolean canSaveContactOnAddressBook() {
        if(selectedContactIban != null && selectedContactName != null)
        {
            if(selectedMyAccount)
            {
                return !(remote_iban.equalsIgnoreCase(selectedContactIban));
            }
            else
            {
                if(amountSaved == amount
                        && (isGiroPayment() || subjectSaved == null || subject == null || subject.equalsIgnoreCase(subjectSaved)))
                    return !remote_name.equalsIgnoreCase(selectedContactName) || !remote_iban.equalsIgnoreCase(selectedContactIban);
                else
                    return true;
            }
        }
        else
            return true;
    }

    /**
     * The class's own fields keep their declared defaults: the flags are false, amountSaved is 0
     * and the strings are null.
     */
    public PostSepaCreditTransfer() {

    }

    public String getEndingCondition() {
        return endingCondition;
    }

    public String getFirstPayment() {
        return firstPayment;
    }

    public String getLastPayment() {
        return lastPayment;
    }

    public String getMaxExecutionsNumber() {
        return maxExecutionsNumber;
    }

    public String getPeriod() {
        return period;
    }

    public String getRemote_bic() {
        return remote_bic;
    }

    public String getRemote_iban() {
        return remote_iban;
    }

    public String getRemote_name() {
        return remote_name;
    }

    public String getScheduledDate() {
        return scheduledDate;
    }

    public String getSenderIban() {
        return senderIban;
    }

    public String getSenderName() {
        return senderName;
    }

    public boolean isGiroPayment() {
        return giroPayment;
    }

    public boolean isSaveContact() {
        return saveContact;
    }

    public boolean isSelectedMyAccount() {
        return selectedMyAccount;
    }

    public void setAmountSaved(int amountSaved) {
        this.amountSaved = amountSaved;
    }

    public void setEndingCondition(String endingCondition) {
        this.endingCondition = endingCondition;
    }

    public void setFirstPayment(String firstPayment) {
        this.firstPayment = firstPayment;
    }

    public void setGiroPayment(boolean giroPayment) {
        this.giroPayment = giroPayment;
    }

    public void setLastPayment(String lastPayment) {
        this.lastPayment = lastPayment;
    }

    public void setMaxExecutionsNumber(String maxExecutionsNumber) {
        this.maxExecutionsNumber = maxExecutionsNumber;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setRemote_bic(String remote_bic) {
        this.remote_bic = remote_bic;
    }

    public void setRemote_iban(String remote_iban) {
        this.remote_iban = remote_iban;
    }

    public void setRemote_name(String remote_name) {
        this.remote_name = remote_name;
    }

    public void setSaveContact(boolean saveContact) {
        this.saveContact = saveContact;
    }

    public void setScheduledDate(String scheduledDate) {
        this.scheduledDate = scheduledDate;
    }

    /**
     * This and the selected contact name must both be non-null before canSaveContactOnAddressBook
     * compares anything.
     */
    public void setSelectedContactIban(String selectedContactIban) {
        this.selectedContactIban = selectedContactIban;
    }

    public void setSelectedContactName(String selectedContactName) {
        this.selectedContactName = selectedContactName;
    }

    public void setSelectedMyAccount(boolean selectedMyAccount) {
        this.selectedMyAccount = selectedMyAccount;
    }

    public void setSenderIban(String senderIban) {
        this.senderIban = senderIban;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    /**
     * A null saved subject makes the subject test in canSaveContactOnAddressBook pass.
     */
    public void setSubjectSaved(String subjectSaved) {
        this.subjectSaved = subjectSaved;
    }

}
