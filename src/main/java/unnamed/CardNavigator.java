/*
 * Navigation callbacks that open a new card flow or update an existing card, each in a mode.
 */
package unnamed;

import com.talvenia.selravio.data.entities.cardselection.AvailableCard;
import com.talvenia.selravio.views.card.MyCardFragment;

public interface CardNavigator {
    void openCard(MyCardFragment.Mode mode, AvailableCard card);

    void updateCard(MyCardFragment.Mode mode, AvailableCard card);

}
