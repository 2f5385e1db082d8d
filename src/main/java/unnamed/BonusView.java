/*
 * Callbacks BonusPresenter fires when customer or dashboard data change.
 */
package unnamed;

public interface BonusView {
    void updateViewModel();

    void updateTexts();

    void refreshBadgesPage();
}
