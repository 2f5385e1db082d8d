package unnamed;

/**
 * The SEPA transfer schedule screen as SepaTransferResumeIntegratedViewModel talks back to it:
 * which order form to show, the warnings and errors of the inputs, and the move on to the summary.
 */
public interface SepaTransferIntegratedResumeView {
    void showScheduledTransfer();
    void showContinuousOrder();
    void showLastPaymentOrder();
    void showRepeatedOrder();
    void showInsufficientBalance();
    void showAmountLimitExceeded();
    /**
     * Only the date range and weekend warnings have a hide call. The other warnings and errors
     * here have none.
     */
    void hideDateRangeError();
    void showDateRangeError();
    void continueToSummary();
    void showImmediateTransfer();
    void showOneTimeFrequencyWarning();
    void showEndingConditionWarning();
    void showWeekendWarning();
    void hideWeekendWarning();
    void showDatePicker();
}
