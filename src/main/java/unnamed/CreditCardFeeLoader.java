/*
 * Loads the fee details for the user's primary credit card and passes them to the presenter. The
 * card is taken from a card selection that depends on whether the customer has a session, and a
 * fixed default fee goes in when the available-card model is built.
 */
package unnamed;

import com.talvenia.selravio.controllers.CreditCardController;
import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.data.models.card.CreditCard;
import com.talvenia.selravio.data.models.card.CreditCardFee;

public class CreditCardFeeLoader {

    private MyCardPresenter.ActivationListener presenter;
    private PageVisibilityListener view;
    private CreditCardController cardController;
    private CustomerController customerController;
    private CreditCardFee defaultFee;

    /** CONSTRUCTORS */

    public CreditCardFeeLoader(MyCardPresenter.ActivationListener aPresenter, PageVisibilityListener aView)
    {
        presenter = aPresenter;
        view = aView;
        // Controllers and the default fee are created here, so loadCreditCardFee can be called as
        // soon as construction ends.
        initialize();
    }

    /** METHODS */

    private void initialize() {
        cardController = new CreditCardController();
        customerController = new CustomerController();
        defaultFee = new CreditCardFee(0.0, 999.0);
    }

    /**
     * Synchronous. The presenter receives the result of buildAvailableCard for the primary card,
     * combined with defaultFee.
     */
    public void loadCreditCardFee() {
        CreditCard card = cardController.getCardSelection(customerController.hasSession()).getPrimaryCard();
        presenter.onCardFeeLoaded(cardController.buildAvailableCard(card, defaultFee));
    }
}
