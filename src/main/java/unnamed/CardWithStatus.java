/*
 * Immutable pairing of a card with its status, read by CardStatusPair; neither value is checked,
 * so either may be null.
 */
package unnamed;

import com.talvenia.selravio.controllers.CreditCardController.status;
import com.talvenia.selravio.data.models.card.CreditCard;

public class CardWithStatus {
    private final status status;
    private final CreditCard card;

    public CardWithStatus(CreditCard card, status status) {
        this.card = card;
        this.status = status;
    }

    public status getStatus() {
        return status;
    }

    public CreditCard getCard() {
        return card;
    }

}
