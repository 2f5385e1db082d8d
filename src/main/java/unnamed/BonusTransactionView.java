package unnamed;

import com.talvenia.selravio.data.models.bonus.Bonus;

import java.util.List;

/**
 * Contract for the bonus transaction list screen.
 */
public interface BonusTransactionView {

    /**
     * Calls on this contract come from the list screen; addListeners and removeListeners should be
     * called in pairs.
     */
    void addListeners();

    void openBonus(final Bonus bonus);

    void removeListeners();

    void loadBonuses();

    String getTitle();

    boolean hasBonuses();

    boolean hasDashboard();

    int getCount();

    List<Bonus> getBonuses();

    BonusManager getBonusManager();

    void refresh();

    void loadNextPage();

    void showError();

    boolean isLoading();
}
