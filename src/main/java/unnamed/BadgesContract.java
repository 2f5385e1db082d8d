/*
 * Declares what the badges screen asks of its presenter: badges, help texts, collapse state,
 * reload and listener subscription.
 */
package unnamed;

import com.talvenia.selravio.data.models.bonus.Badge;

import java.util.List;

/**
 * Presenter contract for the badges screen
 */
public interface BadgesContract {

    List<Badge> getBadges();

    void setCollapsed(boolean collapsed);

    String getBalanceText();

    String getAtmText();

    String getCreditText();

    String getCountText();

    void reload();

    void updateExpandState();

    void subscribe();

    void unsubscribe();
}
