/*
 * Combines a primary card and an optional secondary card, each with a status, into one effective
 * status. When a secondary card is present its status wins; otherwise the primary's status is
 * used, or UNDEFINED when both are null. isCardUnavailable builds on that effective status, while
 * getPrimaryStatus reads only the primary card.
 */
package unnamed;

import com.talvenia.selravio.controllers.CreditCardController.status;
import com.talvenia.selravio.data.models.card.CreditCard;

public class CardStatusPair {

    private final CardWithStatus primary;
    private final CardWithStatus secondary;

    public CardStatusPair(CardWithStatus primary, CardWithStatus secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    private status resolveStatus(CardWithStatus primary,
                                   CardWithStatus secondary) {
        if (secondary != null) {
            return secondary.getStatus();
        }
        return primary != null ? primary.getStatus() : status.UNDEFINED;
    }

    public CreditCard getSecondaryCard() {
        return secondary != null ? secondary.getCard() : null;
    }

    public CreditCard getPrimaryCard() {
        return primary != null ? primary.getCard() : null;
    }

    /**
     * Ignores the secondary card and dereferences primary, so a pair built with a null primary
     * throws here.
     */
    public status getPrimaryStatus() {
        return primary.getStatus();
    }

    public boolean hasSecondary() {
        return secondary != null;
    }

    public status getStatus() {
        return resolveStatus(primary, secondary);
    }

    /**
     * True for NO_CARD or UNDEFINED; if the chosen card's status is null, equals throws.
     */
    public boolean isCardUnavailable() {
        status cardStatus = getStatus();
        return cardStatus.equals(status.NO_CARD) || cardStatus.equals(status.UNDEFINED);
    }

}
