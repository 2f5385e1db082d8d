/*
 * Presenter calls the bonus tab fragment makes for data and the tutorial.
 */
package unnamed;

interface BonusTabPresenter {

    void refreshAccount();

    void showTutorialIfNeeded();

    void loadBonusDashboard();

    void unsubscribe();

    void markTutorialSeen();

}
