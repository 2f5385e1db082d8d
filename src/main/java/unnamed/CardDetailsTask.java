/*
 * Fetches a card's PAN and CVC with two API calls and writes both into the passed CreditCard, then
 * posts that same object to the callback. The settings token and the prefixed card id are fixed
 * when the task is built. A SelravioException from either call is posted to the callback's error
 * path instead.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.models.card.CreditCard;
import com.talvenia.selravio.data.models.card.ResultCreditCardCVC;
import com.talvenia.selravio.data.models.card.ResultCreditCardPan;

public class CardDetailsTask extends BaseTask<CreditCard> implements CardDetailsRequest {

    private ResultCallback<CreditCard> callback;
    private String token,prefixedCardId;
    private CreditCard card;

    public CardDetailsTask(BaseTaskExecutor queue, MainThreadPoster executer, CreditCard card, String
            card_id, ResultCallback<CreditCard> callback) {
        super(queue, executer);

        this.callback = callback;
        this.card = card;
        initFields(card_id);
    }

    private void initFields(String card_id) {
        token = getSettingsToken();
        // The prefixed id is sent alongside the card's own id from card.getId(), so both forms
        // reach each API call.
        prefixedCardId = super.prefix(card_id);
    }

    @Override
    public void doWork() {
        try {
            String card_id = card.getId();
            ResultCreditCardPan cardDetails = apis.getCardPan(token, prefixedCardId, card_id);
            ResultCreditCardCVC cvcDetails = apis.getCardCVC(token, prefixedCardId, card_id);

            // The card is changed only after both calls succeed; if the CVC call throws, the PAN
            // is not set either.
            card.setPan(cardDetails.getPan());
            card.setCvc(cvcDetails.getCvc());

            postResult(card, callback);
        } catch (SelravioException e) {
            postErrorToRetrievedCallback(e, callback);
        }
    }
}
