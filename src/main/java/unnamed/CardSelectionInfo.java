package unnamed;

import com.talvenia.selravio.controllers.CreditCardController;
import com.talvenia.selravio.data.entities.cardselection.AvailableCard;

/**
 * Provides information about the state of the account
 */
public interface CardSelectionInfo {

    /**
     * Card status for the current session.
     */
    CreditCardController.status getCardStatus();

    boolean isCardVisible();

    int getBackgroundRes();

    String getCardId();

    AvailableCard getAvailableCard();
}
