/*
 * Answers card-selection queries from two controllers. Customer-dependent values are read once in
 * the constructor and cached: a colour resource, a corporate flag and a support string. Card
 * status and the primary card are fetched anew on every call through loadCardState, which asks the
 * card controller for a selection based on whether the customer has a session.
 */
package unnamed;

import com.talvenia.selravio.controllers.CreditCardController;
import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.data.entities.cardselection.AvailableCard;
import com.talvenia.selravio.data.models.card.CreditCard;
import com.talvenia.selravio.data.models.card.CreditCardFee;

public class DefaultCardSelectionInfo extends BasePresenter implements CardSelectionInfo {

    private final CustomerController customerController = new CustomerController();
    private final CreditCardController cardController = new CreditCardController();
    private final int textColorRes;
    private final boolean showFee;
    private final int customerCount;
    private final String customerTag;

    public DefaultCardSelectionInfo() {
        // Chosen once at construction and returned by getBackgroundRes, so a later change of
        // customer type is not picked up.
        this.textColorRes = customerController.isCorporate()
                ? R.color.selravio_white_75
                : R.color.selravio_white_85;
        this.showFee = customerController.isCorporate();
        this.customerCount = customerController.getAccountTypeLabelRes();
        this.customerTag = customerController.buildSupportInfo();
    }

    /**
     * Nothing is cached, so getCardStatus and getAvailableCard each trigger their own lookup and
     * may see different states.
     */
    private CardStatusPair loadCardState() {
        boolean hasSession = customerController.hasSession();
        return cardController.getCardSelection(hasSession);
    }

    @Override
    public CreditCardController.status getCardStatus() {
        return loadCardState().getStatus();
    }

    @Override
    public boolean isCardVisible() {
        return showFee;
    }

    @Override
    public int getBackgroundRes() {
        return textColorRes;
    }

    @Override
    public String getCardId() {
        return customerTag;
    }

    @Override
    public AvailableCard getAvailableCard() {
        CreditCard card = loadCardState().getPrimaryCard();
        // Wraps the primary card together with a fixed fee object built from 0.0 and 999.0.
        return cardController.buildAvailableCard(card, new CreditCardFee(0.0, 999.0));
    }

}
