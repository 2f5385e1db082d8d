/*
 * Callbacks the badges presenter uses to rebind tiles and toggle the explanation.
 */
package unnamed;

public interface BadgesView {

    void refreshBadges();

    void expandExplanation();

    void collapseExplanation();

}
