/*
 * Callbacks the daily limit presenter uses to update its screen.
 */
package unnamed;

public interface DailyLimitView {
    void setActionBarTitle(int limitAmount);
    void showLimitMessage(String msg);
    void onLimitSaved();
    void setLimitValid(boolean valid);
}
