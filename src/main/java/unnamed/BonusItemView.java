/*
 * View contract through which the detail presenter reports a loaded bonus item or an error.
 */
package unnamed;

public interface BonusItemView extends BaseView {

    void showItem(BonusItem item);

    void showError();
}
