/*
 * Callbacks the confirmation presenter uses for the summary and both outcomes.
 */
package unnamed;

public interface SummaryView {
    void showSummary(String message);
    void onDeclined();
    void onAccepted();
}
