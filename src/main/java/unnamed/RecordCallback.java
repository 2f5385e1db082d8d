/*
 * View model outputs carrying resource ids and the saved record's withdrawal values.
 */
package unnamed;

/**
 * The cash tutorial screen as its view model drives it.
 */
public interface RecordCallback extends ViewModelOutput {
    void setActionBarTitle(int titleRes);

    void onPositionChanged(int noticeRes);

    /**
     * freeWithdrawals is an Integer and so may arrive as null, unlike the primitive fee.
     */
    void onRecordSaved(Integer freeWithdrawals, long withdrawalFee);
}
