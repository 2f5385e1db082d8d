/*
 * View calls the bonus tab presenter makes for the tutorial, details or retry content.
 */
package unnamed;

public interface BonusTabView {
    void showTutorial();

    void showDetails(String tag);

    void showRetry(String tag);
}
