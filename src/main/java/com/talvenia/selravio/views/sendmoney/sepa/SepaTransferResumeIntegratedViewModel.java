/*
 * Holds the schedule chosen for a SEPA transfer and, in clearErrors, checks it and writes it onto
 * the shared PostSepaCreditTransfer before telling the view what to show next. Most setters only
 * store values. setDuration must leave a non-null frequency before clearErrors runs, and
 * setTransactionType must run before clearErrors takes the non-ONE_TIME branch. A ONE_TIME
 * frequency becomes either a transfer scheduled for the first payment date or, when that date is
 * today, an immediate one after a balance check. Other frequencies pass an amount cap and become a
 * continuous, last-payment or repeated order, and getStandingOrder and getScheduledTransfer
 * package the same state.
 */
package com.talvenia.selravio.views.sendmoney.sepa;

import com.talvenia.selravio.controllers.AccountController;
import com.talvenia.selravio.data.entities.standingorders.SepaStandingOrderParcelable;
import com.talvenia.selravio.data.entities.transfer.PostSepaCreditTransfer;

import java.sql.Date;
import java.util.Calendar;

import unnamed.DateFormatter;
import unnamed.ScheduleTransferView;
import unnamed.SepaTransferIntegratedResumeView;

public class SepaTransferResumeIntegratedViewModel implements ScheduleTransferView {

    private final SepaTransferIntegratedResumeView view;
    /**
     * Set by setRecurring; when true, clearErrors marks the transfer to save the contact before
     * any check can return early.
     */
    private boolean shouldSaveContact;
    private final PostSepaCreditTransfer transfer;
    /**
     * Set by setDuration; it is null when the picked index is outside 0 to 8, and isRecurring then
     * throws NullPointerException.
     */
    private SepaTransferResumeIntegratedViewModel.INTEGRATED_FREQUENCIES frequency;
    /**
     * Set by setTransactionType; chooses which order setup clearErrors runs for frequencies other
     * than ONE_TIME.
     */
    private SepaTransferResumeIntegratedViewModel.INTEGRATED_TRANSACTION_TYPES transactionType;
    /**
     * Stored by setRecipientName; read by the last-payment path and the date-range check, and
     * passed into getStandingOrder.
     */
    private String lastPaymentDate;
    /**
     * Kept as text by setDescription and parsed with Integer.valueOf only on the
     * REPEAT_TRANSACTION path, where a null or non-numeric value throws NumberFormatException.
     */
    private String maxExecutions;
    /**
     * Stored by setSubject and expected as yyyy-MM-dd, because getDay, getMonth, getYear and
     * Date.valueOf all parse it.
     */
    private String firstPaymentDate;
    /**
     * Created per instance; clearErrors reads its account's available balance for same-day
     * transfers.
     */
    private final AccountController accountController;

    public SepaTransferResumeIntegratedViewModel(SepaTransferIntegratedResumeView resumeViewBase, PostSepaCreditTransfer sepaTransfer) {
        this.transfer = sepaTransfer;
        this.view = resumeViewBase;
        this.accountController = new AccountController();
    }

    private String toPeriod(SepaTransferResumeIntegratedViewModel.INTEGRATED_FREQUENCIES frequency) {
        return null;
    }

    private int toFrequencyCode(SepaTransferResumeIntegratedViewModel.INTEGRATED_FREQUENCIES frequency) {
        return 0;
    }

    private String toEndingCondition(SepaTransferResumeIntegratedViewModel.INTEGRATED_TRANSACTION_TYPES transactionType) {
        Object condition = null;
        // A null transactionType makes this switch throw NullPointerException; each of the three
        // constants maps to a string, so the result is not null for any of them.
        switch(transactionType) {
            case LAST_PAYMENT:
            condition = "last_payment";
            break;
            case REPEAT_TRANSACTION:
            condition = "max_executions_number";
            break;
            case CONTINUOUS:
            condition = "continuous";
        }

        return (String)condition;
    }

    /**
     * Compares against the device's current date in the default time zone; the month is zero-based
     * on both sides, so a month part of 03 gives 2, matching Calendar.MARCH.
     */
    private boolean isToday(String date) {
        var today = Calendar.getInstance();
        return today.get(Calendar.DAY_OF_MONTH) == this.getDay(date) && today.get(Calendar.MONTH) == this.getMonth(date) && today.get(Calendar.YEAR) == this.getYear(date);
    }

    private int getExecutionDay(String day) {
        return this.getDay(day);
    }

    // Dates are expected as yyyy-MM-dd
    private int getDay(String day) {
        // split yields year, month and day; a string with fewer than three dash-separated parts
        // throws ArrayIndexOutOfBoundsException, and a non-numeric part throws
        // NumberFormatException.
        var parts = day.split("-");
        return Integer.valueOf(parts[2]);
    }

    // Zero-based, as used by Calendar.MONTH
    private int getMonth(String month) {
        var parts = month.split("-");
        return Integer.valueOf(parts[1]) - 1;
    }

    private int getYear(String year) {
        var parts = year.split("-");
        return Integer.valueOf(parts[0]);
    }

    /**
     * Used for single transfers with another date and for a repeat count of 1; it sets only the
     * scheduled date and does not touch the period or ending condition.
     */
    private void scheduleTransfer() {
        this.transfer.setScheduledDate(this.firstPaymentDate);
        this.view.showScheduledTransfer();
    }

    /**
     * Each setup method writes the ending-condition text and period for the current
     * transactionType and frequency, plus the dates or count that ending needs, then shows the
     * matching view state.
     */
    private void setupContinuousOrder() {
        this.transfer.setEndingCondition(this.toEndingCondition(this.transactionType));
        this.transfer.setPeriod(this.toPeriod(this.frequency));
        this.transfer.setFirstPayment(this.firstPaymentDate);
        this.view.showContinuousOrder();
    }

    private void setupLastPaymentOrder() {
        this.transfer.setEndingCondition(this.toEndingCondition(this.transactionType));
        this.transfer.setPeriod(this.toPeriod(this.frequency));
        this.transfer.setLastPayment(this.lastPaymentDate);
        this.transfer.setFirstPayment(this.firstPaymentDate);
        this.view.showLastPaymentOrder();
    }

    private void setupRepeatedOrder() {
        this.transfer.setEndingCondition(this.toEndingCondition(this.transactionType));
        this.transfer.setPeriod(this.toPeriod(this.frequency));
        this.transfer.setFirstPayment(this.firstPaymentDate);
        this.transfer.setMaxExecutionsNumber(this.maxExecutions);
        this.view.showRepeatedOrder();
    }

    /**
     * Blocks only when the amount is strictly greater than the available balance, so an amount
     * equal to the balance passes; the error is shown here, and callers just return.
     */
    private boolean exceedsBalance() {
        boolean exceeded;
        if(this.transfer.amount > this.accountController.getAccount().getBalance_available()) {
            this.view.showInsufficientBalance();
            exceeded = true;
        } else {
            exceeded = false;
        }

        return exceeded;
    }

    /**
     * The cap is strict: an amount of exactly 500000 is accepted, and 500001 shows the limit
     * error.
     */
    private boolean exceedsAmountLimit() {
        boolean exceeded;
        if(this.transfer.amount > 500000) {
            this.view.showAmountLimitExceeded();
            exceeded = true;
        } else {
            exceeded = false;
        }

        return exceeded;
    }

    private boolean isScheduleBlocked() {
        return false;
    }

    /**
     * Date.valueOf needs yyyy-[m]m-[d]d and throws IllegalArgumentException otherwise; the check
     * is strict, so a last payment on the same day as the first fails, and the error is shown or
     * hidden to match the result.
     */
    private boolean isDateRangeValid() {
        var fstDate = Date.valueOf(this.firstPaymentDate);
        var lstDate = Date.valueOf(this.lastPaymentDate);
        boolean ok = fstDate.before(lstDate);
        if(ok) {
            this.view.hideDateRangeError();
        } else {
            this.view.showDateRangeError();
        }

        return ok;
    }

    /**
     * Applies the stored choices to the transfer and moves on to the summary unless a check fails,
     * in which case that check has already shown its error and the method returns early.
     */
    @Override
    public void clearErrors() {
        if(this.shouldSaveContact) {
            this.transfer.setSaveContact(true);
        }

        // isRecurring is true for ONE_TIME, so this branch handles single transfers.
        if(this.isRecurring()) {
            // A first date that is not today, past or future, is scheduled without a balance
            // check; only same-day transfers are checked against the balance.
            if(!this.isToday(this.firstPaymentDate)) {
                if(this.isScheduleBlocked()) {
                    return;
                }

                this.scheduleTransfer();
                this.view.continueToSummary();
                return;
            }

            if(this.exceedsBalance()) {
                return;
            }

            // Execution then falls through to continueToSummary below.
            this.view.showImmediateTransfer();
        } else {
            // Periodic orders are checked against the amount cap instead of the balance.
            if(this.exceedsAmountLimit()) {
                return;
            }

            // The repeat count that turns a repeated order into a single scheduled transfer.
            byte ok = 1;
            switch(this.transactionType) {
                case LAST_PAYMENT:
                    boolean fstDate = this.isDateRangeValid();
                    if(!fstDate) {
                        return;
                    }

                    this.setupLastPaymentOrder();
                    break;
                case REPEAT_TRANSACTION:
                    // Example: a maxExecutions of "1" schedules one transfer for firstPaymentDate,
                    // while "3" sets up a repeated order with a maximum of 3 executions.
                    int maxExecNum = Integer.valueOf(this.maxExecutions).intValue();
                    if(maxExecNum == ok) {
                        boolean saveContact = this.isScheduleBlocked();
                        if(saveContact) {
                            return;
                        }

                        this.scheduleTransfer();
                        break;
                    }

                    this.setupRepeatedOrder();
                    break;
                case CONTINUOUS:
                    this.setupContinuousOrder();
            }
        }

        this.view.continueToSummary();
    }

    /**
     * Only shows warnings and stores nothing. For a positive value, CONTINUOUS and LAST_PAYMENT
     * show the ending-condition warning, and REPEAT_TRANSACTION warns only when frequency is
     * ONE_TIME; zero or negative values do nothing, and transactionType must be set when the value
     * is positive.
     */
    @Override
    public void setFrequency(int value) {
        if(value > 0) {
            if(!this.transactionType.equals(SepaTransferResumeIntegratedViewModel.INTEGRATED_TRANSACTION_TYPES.CONTINUOUS) && !this.transactionType.equals(SepaTransferResumeIntegratedViewModel.INTEGRATED_TRANSACTION_TYPES.LAST_PAYMENT)) {
                if(this.frequency.equals(SepaTransferResumeIntegratedViewModel.INTEGRATED_FREQUENCIES.ONE_TIME)) {
                    this.view.showOneTimeFrequencyWarning();
                }
            } else {
                this.view.showEndingConditionWarning();
            }
        }

    }

    @Override
    public void setTransactionType(SepaTransferResumeIntegratedViewModel.INTEGRATED_TRANSACTION_TYPES transactionType) {
        this.transactionType = transactionType;
    }

    /**
     * The string becomes firstPaymentDate, which isToday, scheduling and both parcelable builders
     * read.
     */
    @Override
    public void setSubject(String date) {
        this.firstPaymentDate = date;
    }

    /**
     * Shows the weekend warning only when the date is a Saturday or Sunday and frequency is
     * ONE_TIME; the && short-circuits, so frequency is read only for weekend dates.
     */
    @Override
    public void setStartDate(Calendar calendar) {
        boolean dateValid = this.isDateValid(calendar.getTime());
        if(dateValid && this.isRecurring()) {
            this.view.showWeekendWarning();
        } else {
            this.view.hideWeekendWarning();
        }

    }

    @Override
    public void setRecurring(boolean saveContact) {
        this.shouldSaveContact = saveContact;
    }

    /**
     * True only for Saturday and Sunday, judged in the device's default time zone.
     */
    @Override
    public boolean isDateValid(java.util.Date date) {
        var cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY || cal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY;
    }

    @Override
    public void showDatePicker() {
        this.view.showDatePicker();
    }

    /**
     * Maps picker positions 0 to 8 onto frequencies in declaration order, so 4 gives MONTHLY; any
     * other index stores null.
     */
    @Override
    public void setDuration(int index) {
        Object selected = null;
        switch(index) {
            case 0:
                selected = INTEGRATED_FREQUENCIES.ONE_TIME;
                break;
            case 1:
                selected = SepaTransferResumeIntegratedViewModel.INTEGRATED_FREQUENCIES.WEEKLY;
                break;
            case 2:
                selected = INTEGRATED_FREQUENCIES.TWO_WEEKLY;
                break;
            case 3:
                selected = INTEGRATED_FREQUENCIES.FOUR_WEEKLY;
                break;
            case 4:
                selected = INTEGRATED_FREQUENCIES.MONTHLY;
                break;
            case 5:
                selected = INTEGRATED_FREQUENCIES.MONTH_ULTIMO;
                break;
            case 6:
                selected = INTEGRATED_FREQUENCIES.QUARTERLY;
                break;
            case 7:
                selected = INTEGRATED_FREQUENCIES.HALF_YEARLY;
                break;
            case 8:
                selected = INTEGRATED_FREQUENCIES.YEARLY;
                break;
            default:
                selected = null;
        }

        this.frequency = (SepaTransferResumeIntegratedViewModel.INTEGRATED_FREQUENCIES)selected;
    }

    /**
     * The string becomes lastPaymentDate, used by the last-payment path.
     */
    @Override
    public void setRecipientName(String date) {
        this.lastPaymentDate = date;
    }

    /**
     * The execution day is the day of month in firstPaymentDate, so a day part of 15 gives 15;
     * lastPaymentDate and firstPaymentDate fill the last two constructor slots.
     */
    @Override
    public SepaStandingOrderParcelable getStandingOrder() {
        var recipientName = this.lastPaymentDate;
        var description = this.firstPaymentDate;
        return new SepaStandingOrderParcelable(this.transfer.remote_name, this.transfer.remote_iban, this.transfer.subject, this.transfer.amount, this.toFrequencyCode(this.frequency), this.getExecutionDay(this.firstPaymentDate), recipientName, description);
    }

    @Override
    public void setDescription(String description) {
        this.maxExecutions = description;
    }

    /**
     * Same as getStandingOrder except that the slot holding lastPaymentDate is null.
     */
    @Override
    public SepaStandingOrderParcelable getScheduledTransfer() {
        var description = this.firstPaymentDate;
        return new SepaStandingOrderParcelable(this.transfer.remote_name, this.transfer.remote_iban, this.transfer.subject, this.transfer.amount, this.toFrequencyCode(this.frequency), this.getExecutionDay(this.firstPaymentDate), null, description);
    }

    /**
     * Formats the moment one year from now with DateFormatter's default format.
     */
    @Override
    public String getAmountText() {
        var c = Calendar.getInstance();
        c.add(Calendar.YEAR, 1);
        return DateFormatter.formatDefault(c.getTime());
    }

    /**
     * The same one-year-ahead moment as getAmountText, as epoch milliseconds.
     */
    @Override
    public long getAmountCents() {
        var c = Calendar.getInstance();
        c.add(Calendar.YEAR, 1);
        return c.getTimeInMillis();
    }

    @Override
    public PostSepaCreditTransfer getTransfer() {
        return this.transfer;
    }

    /**
     * These accessors read from the transfer at call time, so they reflect its current field
     * values.
     */
    @Override
    public String getFrequencyText() {
        return this.transfer.getSenderName();
    }

    @Override
    public String getStartDateText() {
        return this.transfer.getSenderIban();
    }

    @Override
    public String getEndDateText() {
        return this.transfer.getRemote_name();
    }

    @Override
    public String getReference() {
        return this.transfer.getRemote_iban();
    }

    @Override
    public String getCurrency() {
        return this.transfer.getFormattedAmount();
    }

    @Override
    public String getRecipientIban() {
        return this.transfer.getCurrency();
    }

    @Override
    public String getDescriptionText() {
        return this.transfer.getSubject();
    }

    /**
     * True when frequency is ONE_TIME; throws NullPointerException if setDuration stored null.
     */
    @Override
    public boolean isRecurring() {
        return this.frequency.equals(INTEGRATED_FREQUENCIES.ONE_TIME);
    }

    @Override
    public boolean isEndless() {
        return this.transfer.isGiroPayment();
    }

    /**
     * Returns the current moment on each call.
     */
    @Override
    public java.util.Date getEndDate() {
        var c = Calendar.getInstance();
        return c.getTime();
    }

    /**
     * Ending of a periodic order; toEndingCondition turns each constant into the text written to
     * the transfer.
     */
    public enum INTEGRATED_TRANSACTION_TYPES {
        CONTINUOUS,
        LAST_PAYMENT,
        REPEAT_TRANSACTION
    }

    /**
     * setDuration picks these by position, from 0 for ONE_TIME to 8 for YEARLY.
     */
    public enum INTEGRATED_FREQUENCIES {
        ONE_TIME,
        WEEKLY,
        TWO_WEEKLY,
        FOUR_WEEKLY,
        MONTHLY,
        MONTH_ULTIMO,
        QUARTERLY,
        HALF_YEARLY,
        YEARLY
    }
}
