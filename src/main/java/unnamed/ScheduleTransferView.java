package unnamed;

import com.talvenia.selravio.data.entities.standingorders.SepaStandingOrderParcelable;
import com.talvenia.selravio.data.entities.transfer.PostSepaCreditTransfer;
import com.talvenia.selravio.views.sendmoney.sepa.SepaTransferResumeIntegratedViewModel;

import java.util.Calendar;

/**
 * The schedule step of a SEPA transfer as its screen drives it: the inputs the user sets
 * (frequency, ending condition, dates, subject) and the figures the summary reads back.
 * SepaTransferResumeIntegratedViewModel implements it; these are the members it overrides.
 */
public interface ScheduleTransferView {
    void clearErrors();
    void setFrequency(int value);
    void setTransactionType(SepaTransferResumeIntegratedViewModel.INTEGRATED_TRANSACTION_TYPES transactionType);
    void setSubject(String date);
    void setStartDate(Calendar calendar);
    void setRecurring(boolean saveContact);
    /**
     * Takes a java.util.Date, while setStartDate takes a Calendar.
     */
    boolean isDateValid(java.util.Date date);
    void showDatePicker();
    void setDuration(int index);
    void setRecipientName(String date);
    /**
     * getStandingOrder and getScheduledTransfer both yield a SepaStandingOrderParcelable.
     */
    SepaStandingOrderParcelable getStandingOrder();
    void setDescription(String description);
    SepaStandingOrderParcelable getScheduledTransfer();
    String getAmountText();
    /**
     * The amount is read back twice: as text by getAmountText and as a long here.
     */
    long getAmountCents();
    PostSepaCreditTransfer getTransfer();
    String getFrequencyText();
    String getStartDateText();
    String getEndDateText();
    String getReference();
    String getCurrency();
    String getRecipientIban();
    String getDescriptionText();
    boolean isRecurring();
    boolean isEndless();
    /**
     * The end date comes as a Date here and as text from getEndDateText.
     */
    java.util.Date getEndDate();
}
